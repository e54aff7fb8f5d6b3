package com.taltaza.board.db;

import com.lidroid.xutils.exception.DbException;

/**
 * 应用的数据库, 由 MainApplication 打开.
 */
public class Database extends DatabaseManager {

    private Database(DatabaseHelper helper) {
        super(helper);
    }

    /**
     * 打开 (没有就新建) helper 指定的数据库.
     */
    public static Database create(DatabaseHelper helper) {
        return new Database(helper);
    }

    /**
     * 表不存在时按 bean 的字段建表.
     */
    public void createTable(Class<?> entityType) throws DbException {
        createTableIfNotExist(entityType);
    }
}
