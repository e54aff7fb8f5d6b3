/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: which entity class to read and
 * an optional WHERE clause, for DbUtils.findAll / findFirst.
 */
package com.lidroid.xutils.db.sqlite;

public class Selector {

    protected final Class<?> entityType;
    protected WhereBuilder whereBuilder;

    protected Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        if (whereBuilder == null) {
            whereBuilder = WhereBuilder.b(columnName, op, value);
        } else {
            whereBuilder.and(columnName, op, value);
        }
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** May be null: no condition. */
    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }
}
