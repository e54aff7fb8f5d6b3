/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: the database error type its
 * DbUtils methods throw. Small replacement written from the app's callers.
 */
package com.lidroid.xutils.exception;

public class DbException extends Exception {

    public DbException(String message) {
        super(message);
    }

    public DbException(Throwable cause) {
        super(cause);
    }

    public DbException(String message, Throwable cause) {
        super(message, cause);
    }
}
