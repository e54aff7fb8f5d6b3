/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: a small object store on
 * Android's SQLiteDatabase, with the members the app calls. An entity's fields become columns
 * by reflection (see TableInfo); values always go to SQLite as parameters.
 * The app's own com.taltaza.board.db.Database is built on this class.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DbUtils {

    /**
     * Where the database lives: file name (in the app's database folder) and version.
     */
    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";
        private int dbVersion = 1;

        public DaoConfig(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Context getContext() {
            return context;
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String dbName) {
            if (dbName != null && dbName.length() > 0) {
                this.dbName = dbName;
            }
        }

        public int getDbVersion() {
            return dbVersion;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }
    }

    private final SQLiteDatabase database;
    private final Set<String> knownTables = new HashSet<String>();

    protected DbUtils(DaoConfig config) {
        this.database = config.getContext().openOrCreateDatabase(config.getDbName(), Context.MODE_PRIVATE, null);
        if (database.getVersion() != config.getDbVersion()) {
            database.setVersion(config.getDbVersion());
        }
    }

    public static DbUtils create(DaoConfig config) {
        return new DbUtils(config);
    }

    // ---------------------------------------------------------------- tables

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        ensureTable(TableInfo.get(entityType));
    }

    private synchronized void ensureTable(TableInfo table) throws DbException {
        if (knownTables.contains(table.tableName)) {
            return;
        }
        try {
            database.execSQL(table.createTableSql());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        knownTables.add(table.tableName);
    }

    // ---------------------------------------------------------------- write

    /**
     * Inserts the entity. An int/long key that is 0 (or a null key) is left to SQLite and the new
     * key is written back into the entity.
     */
    public void save(Object entity) throws DbException {
        TableInfo table = TableInfo.get(entity.getClass());
        ensureTable(table);
        ContentValues values = table.toValues(entity, !table.needsGeneratedId(entity), null);
        try {
            long rowId = database.insertOrThrow(table.quotedName(), null, values);
            if (table.needsGeneratedId(entity)) {
                table.setId(entity, rowId);
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /**
     * Updates the row with the entity's key, or saves it when no such row exists.
     */
    public void saveOrUpdate(Object entity) throws DbException {
        TableInfo table = TableInfo.get(entity.getClass());
        ensureTable(table);
        if (!table.needsGeneratedId(entity) && table.getIdValue(entity) != null
                && updateRow(table, entity, new String[0]) > 0) {
            return;
        }
        save(entity);
    }

    /**
     * Updates the row with the entity's key; only the named columns when any are given.
     */
    public void update(Object entity, String... updateColumnNames) throws DbException {
        TableInfo table = TableInfo.get(entity.getClass());
        ensureTable(table);
        if (table.getIdValue(entity) == null) {
            throw new DbException("this entity[" + entity.getClass() + "]'s id value is null");
        }
        updateRow(table, entity, updateColumnNames);
    }

    private int updateRow(TableInfo table, Object entity, String[] updateColumnNames) throws DbException {
        ContentValues values = table.toValues(entity, false, updateColumnNames);
        if (values.size() == 0) {
            return 0;
        }
        try {
            return database.update(table.quotedName(), values, table.quotedIdColumn() + " = ?",
                    new String[]{String.valueOf(table.getIdValue(entity))});
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /**
     * Deletes the rows that match; a null or empty WhereBuilder deletes all rows.
     */
    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        TableInfo table = TableInfo.get(entityType);
        ensureTable(table);
        String where = whereBuilder == null || whereBuilder.getWhereSql().length() == 0 ? null : whereBuilder.getWhereSql();
        try {
            database.delete(table.quotedName(), where, where == null ? null : whereBuilder.getWhereArgs());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    // ---------------------------------------------------------------- read

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        TableInfo table = TableInfo.get(selector.getEntityType());
        ensureTable(table);
        WhereBuilder where = selector.getWhereBuilder();
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(table.quotedName());
        String[] args = null;
        if (where != null && where.getWhereSql().length() > 0) {
            sql.append(" WHERE ").append(where.getWhereSql());
            args = where.getWhereArgs();
        }
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(sql.toString(), args);
            while (cursor.moveToNext()) {
                result.add((T) table.fromCursor(cursor));
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    /**
     * The first matching entity, or null.
     */
    public <T> T findFirst(Selector selector) throws DbException {
        List<T> all = findAll(selector);
        return all.isEmpty() ? null : all.get(0);
    }

    /**
     * Closes the database; this DbUtils can't be used afterwards (create() opens a new one).
     */
    public void close() {
        database.close();
    }
}
