/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served. The app calls the library's
 * Selector under its obfuscated name: g.a(Class) is Selector.from(Class) and
 * a(column, op, value) is where(column, op, value).
 */
package com.lidroid.xutils.db.sqlite;

public class g extends Selector {

    private g(Class<?> entityType) {
        super(entityType);
    }

    public static g a(Class<?> entityType) {
        return new g(entityType);
    }

    public g a(String columnName, String op, Object value) {
        where(columnName, op, value);
        return this;
    }
}
