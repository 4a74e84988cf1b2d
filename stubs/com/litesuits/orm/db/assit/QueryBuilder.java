package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for LiteOrm's QueryBuilder: the rows of one bean class that a WHERE clause picks.
 * The clause is built from pieces that each carry their own "?" placeholders; the values stay
 * separate and are bound as parameters when LiteOrm runs the query. (stubs/, not the real library)
 */
public class QueryBuilder<T> {

    private final Class<T> queryClass;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> whereArgs = new ArrayList<>();

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    public static <T> QueryBuilder<T> create(Class<T> queryClass) {
        return new QueryBuilder<>(queryClass);
    }

    /** Adds a condition written with "?" placeholders, e.g. where("mid LIKE ?", id). */
    public QueryBuilder<T> where(String condition, Object... args) {
        return whereAppend(condition, args);
    }

    /** Adds "column IN (?, ...)" with one placeholder for each value. */
    public QueryBuilder<T> whereIn(String column, Object... values) {
        Object[] args = values == null ? new Object[]{null} : values;
        String marks = String.join(",", Collections.nCopies(args.length, "?"));
        return whereAppend(column + " IN (" + marks + ")", args);
    }

    /** Joins the next condition with AND. */
    public QueryBuilder<T> whereAppendAnd() {
        where.append(" AND ");
        return this;
    }

    /** Appends a condition written with "?" placeholders to the clause built so far. */
    public QueryBuilder<T> whereAppend(String condition, Object... args) {
        where.append(condition);
        if (args != null) {
            whereArgs.addAll(Arrays.asList(args));
        }
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    /** The WHERE clause without the keyword, or null when no condition was added. */
    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public Object[] getWhereArgs() {
        return whereArgs.toArray();
    }
}
