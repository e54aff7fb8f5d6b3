/*
 * Database settings handed to Database.create; this class only passes the Context on.
 */
package com.taltaza.board.db;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * 数据库配置：库文件名 (setDbName) 和版本.
 */
public class DatabaseHelper extends DbUtils.DaoConfig {

    public DatabaseHelper(Context context) {
        super(context);
    }
}
