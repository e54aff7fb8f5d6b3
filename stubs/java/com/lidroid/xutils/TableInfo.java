/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: how DbUtils maps an entity
 * class to a table. Table name: @Table(name), else the class name with '.' replaced by '_'.
 * Columns: every non-static, non-transient field of a stored type (String, the primitives and
 * their boxes, byte[], java.util.Date), named by @Column / @Id or by the field name.
 * Key: the @Id field, else the field named "id", else "_id"; an int/long key is filled by SQLite.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.database.Cursor;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TableInfo {

    static final class ColumnInfo {
        final Field field;
        final String columnName;

        ColumnInfo(Field field, String columnName) {
            this.field = field;
            this.columnName = columnName;
            // Values are always read and written straight through the field in this stub; xUtils 2
            // goes through a matching getter and setter when the entity declares them, so any
            // logic in an entity's accessors does not run here.
            field.setAccessible(true);
        }

        Class<?> type() {
            return field.getType();
        }

        boolean isIntegerKeyType() {
            Class<?> t = type();
            return t == int.class || t == Integer.class || t == long.class || t == Long.class;
        }

        String sqlType() {
            Class<?> t = type();
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
                return "REAL";
            }
            if (t == String.class || t == char.class || t == Character.class) {
                return "TEXT";
            }
            if (t == byte[].class) {
                return "BLOB";
            }
            return "INTEGER";
        }

        Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        void putInto(ContentValues values, Object entity) {
            String key = WhereBuilder.quote(columnName);
            Object value = get(entity);
            if (value == null) {
                values.putNull(key);
            } else if (value instanceof Boolean) {
                values.put(key, ((Boolean) value) ? 1L : 0L);
            } else if (value instanceof Date) {
                values.put(key, ((Date) value).getTime());
            } else if (value instanceof Float || value instanceof Double) {
                values.put(key, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(key, ((Number) value).longValue());
            } else if (value instanceof byte[]) {
                values.put(key, (byte[]) value);
            } else {
                values.put(key, value.toString());
            }
        }

        void readFrom(Cursor cursor, Object entity) throws IllegalAccessException {
            int index = cursor.getColumnIndex(columnName);
            if (index < 0) {
                return;
            }
            Class<?> t = type();
            if (cursor.isNull(index)) {
                if (!t.isPrimitive()) {
                    field.set(entity, null);
                }
                return;
            }
            Object value;
            if (t == String.class) {
                value = cursor.getString(index);
            } else if (t == int.class || t == Integer.class) {
                value = cursor.getInt(index);
            } else if (t == long.class || t == Long.class) {
                value = cursor.getLong(index);
            } else if (t == short.class || t == Short.class) {
                value = cursor.getShort(index);
            } else if (t == byte.class || t == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (t == boolean.class || t == Boolean.class) {
                value = cursor.getInt(index) != 0;
            } else if (t == float.class || t == Float.class) {
                value = cursor.getFloat(index);
            } else if (t == double.class || t == Double.class) {
                value = cursor.getDouble(index);
            } else if (t == char.class || t == Character.class) {
                String s = cursor.getString(index);
                value = s.length() > 0 ? s.charAt(0) : '\0';
            } else if (t == byte[].class) {
                value = cursor.getBlob(index);
            } else {
                value = new Date(cursor.getLong(index));
            }
            field.set(entity, value);
        }
    }

    private static final List<Class<?>> STORED_TYPES = Arrays.<Class<?>>asList(
            String.class, int.class, Integer.class, long.class, Long.class, short.class, Short.class,
            byte.class, Byte.class, boolean.class, Boolean.class, float.class, Float.class,
            double.class, Double.class, char.class, Character.class, byte[].class, Date.class);

    private static final Map<Class<?>, TableInfo> CACHE = new HashMap<Class<?>, TableInfo>();

    final Class<?> entityType;
    final String tableName;
    final ColumnInfo id;
    /** Every column except the key. */
    final List<ColumnInfo> columns;

    private TableInfo(Class<?> entityType, String tableName, ColumnInfo id, List<ColumnInfo> columns) {
        this.entityType = entityType;
        this.tableName = tableName;
        this.id = id;
        this.columns = columns;
    }

    static synchronized TableInfo get(Class<?> entityType) throws DbException {
        TableInfo table = CACHE.get(entityType);
        if (table == null) {
            table = build(entityType);
            CACHE.put(entityType, table);
        }
        return table;
    }

    private static TableInfo build(Class<?> entityType) throws DbException {
        Table tableAnnotation = entityType.getAnnotation(Table.class);
        String tableName = tableAnnotation != null && tableAnnotation.name().length() > 0
                ? tableAnnotation.name() : entityType.getName().replace('.', '_');

        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                // Fields of any other type are skipped without a column. That includes
                // java.sql.Date, which xUtils 2 stores through its own converter, and this stub
                // offers no way to register a converter for further types as xUtils 2 does.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || !STORED_TYPES.contains(field.getType())) {
                    continue;
                }
                fields.add(field);
            }
        }

        Field idField = null;
        for (Field field : fields) {
            if (field.getAnnotation(Id.class) != null) {
                idField = field;
                break;
            }
        }
        if (idField == null) {
            idField = fieldNamed(fields, "id");
        }
        if (idField == null) {
            idField = fieldNamed(fields, "_id");
        }
        if (idField == null) {
            throw new DbException("the entity " + entityType.getName() + " has no id field");
        }

        ColumnInfo id = null;
        List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
        for (Field field : fields) {
            ColumnInfo column = new ColumnInfo(field, columnName(field));
            if (field == idField) {
                id = column;
            } else {
                columns.add(column);
            }
        }
        return new TableInfo(entityType, tableName, id, columns);
    }

    private static Field fieldNamed(List<Field> fields, String name) {
        for (Field field : fields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    private static String columnName(Field field) {
        Id idAnnotation = field.getAnnotation(Id.class);
        if (idAnnotation != null && idAnnotation.column().length() > 0) {
            return idAnnotation.column();
        }
        Column column = field.getAnnotation(Column.class);
        if (column != null && column.column().length() > 0) {
            return column.column();
        }
        return field.getName();
    }

    String quotedName() {
        return WhereBuilder.quote(tableName);
    }

    String quotedIdColumn() {
        return WhereBuilder.quote(id.columnName);
    }

    String createTableSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quotedName()).append(" (");
        sql.append(quotedIdColumn()).append(' ');
        sql.append(id.isIntegerKeyType() ? "INTEGER PRIMARY KEY AUTOINCREMENT" : id.sqlType() + " PRIMARY KEY");
        for (ColumnInfo column : columns) {
            sql.append(", ").append(WhereBuilder.quote(column.columnName)).append(' ').append(column.sqlType());
        }
        return sql.append(')').toString();
    }

    Object getIdValue(Object entity) {
        return id.get(entity);
    }

    /**
     * True when the key is an int/long that is still 0 (or null): SQLite must give it.
     */
    boolean needsGeneratedId(Object entity) {
        if (!id.isIntegerKeyType()) {
            return false;
        }
        Object value = getIdValue(entity);
        return value == null || ((Number) value).longValue() == 0L;
    }

    void setId(Object entity, long rowId) {
        try {
            Class<?> t = id.type();
            if (t == int.class || t == Integer.class) {
                id.field.set(entity, (int) rowId);
            } else {
                id.field.set(entity, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param includeId   whether the key goes in too
     * @param onlyColumns when not empty, only these (unquoted) column names
     */
    ContentValues toValues(Object entity, boolean includeId, String[] onlyColumns) {
        List<String> only = onlyColumns == null || onlyColumns.length == 0 ? null : Arrays.asList(onlyColumns);
        ContentValues values = new ContentValues();
        if (includeId) {
            id.putInto(values, entity);
        }
        for (ColumnInfo column : columns) {
            if (only == null || only.contains(column.columnName)) {
                column.putInto(values, entity);
            }
        }
        return values;
    }

    Object fromCursor(Cursor cursor) throws DbException {
        try {
            Constructor<?> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object entity = constructor.newInstance();
            id.readFrom(cursor, entity);
            for (ColumnInfo column : columns) {
                column.readFrom(cursor, entity);
            }
            return entity;
        } catch (Exception e) {
            throw new DbException("cannot read " + entityType.getName(), e);
        }
    }
}
