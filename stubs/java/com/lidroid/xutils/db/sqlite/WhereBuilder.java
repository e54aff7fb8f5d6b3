/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: a WHERE clause for DbUtils,
 * "column op ?" terms joined by AND; the values go to SQLite as parameters.
 */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class WhereBuilder {

    private static final Set<String> OPERATORS = new HashSet<String>(Arrays.asList(
            "=", "==", "!=", "<>", "<", ">", "<=", ">=", "LIKE", "NOT LIKE"));

    private final StringBuilder sql = new StringBuilder();
    private final List<String> args = new ArrayList<String>();

    protected WhereBuilder() {
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        return new WhereBuilder().and(columnName, op, value);
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        String operator = op == null ? "" : op.trim().toUpperCase(Locale.US);
        if (!OPERATORS.contains(operator)) {
            throw new IllegalArgumentException("unsupported operator: " + op);
        }
        if (sql.length() > 0) {
            sql.append(" AND ");
        }
        sql.append(quote(columnName)).append(' ');
        if (value == null) {
            // 与 NULL 比较要用 IS / IS NOT
            boolean negative = operator.equals("!=") || operator.equals("<>") || operator.equals("NOT LIKE");
            sql.append(negative ? "IS NOT NULL" : "IS NULL");
        } else {
            sql.append(operator).append(" ?");
            args.add(toArg(value));
        }
        return this;
    }

    /** The clause without "WHERE", or "" when no term was added. */
    public String getWhereSql() {
        return sql.toString();
    }

    public String[] getWhereArgs() {
        return args.toArray(new String[args.size()]);
    }

    public static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    static String toArg(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? "1" : "0";
        }
        if (value instanceof Date) {
            return String.valueOf(((Date) value).getTime());
        }
        return String.valueOf(value);
    }
}
