package com.taltaza.board.db;

import com.lidroid.xutils.DbUtils;

/**
 * 本地 SQLite 存取：findAll / findFirst / save / update / delete / deleteAll.
 * Bean 的字段按反射对应到列, 值都以参数交给 SQLite.
 */
public class DatabaseManager extends DbUtils {

    protected DatabaseManager(DatabaseHelper helper) {
        super(helper);
    }
}
