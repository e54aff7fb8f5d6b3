/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served. The app calls the library's
 * WhereBuilder under its obfuscated name: k.a(column, op, value) is WhereBuilder.b(column, op, value).
 */
package com.lidroid.xutils.db.sqlite;

public class k extends WhereBuilder {

    private k() {
    }

    public static k a(String columnName, String op, Object value) {
        k builder = new k();
        builder.and(columnName, op, value);
        return builder;
    }
}
