package com.litesuits.orm.db;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for LiteOrm's DataBase: the operations on stored beans that the app calls.
 * LiteOrm implements it. (stubs/, not the real library)
 */
public interface DataBase {

    /** Every stored row of the class, in table order. */
    <T> ArrayList<T> query(Class<T> claxx);

    /** The rows the builder's WHERE clause picks. */
    <T> ArrayList<T> query(QueryBuilder<T> queryBuilder);

    /** Inserts one bean; returns its row id, or -1 when nothing was inserted. */
    long insert(Object entity, ConflictAlgorithm conflictAlgorithm);

    /** Inserts each bean in one transaction; returns how many were inserted. */
    <T> int insert(Collection<T> collection, ConflictAlgorithm conflictAlgorithm);

    /** Deletes the bean's row (found by its primary key); returns the number of rows deleted. */
    int delete(Object entity);

    /** Deletes each bean's row in one transaction; returns the number of rows deleted. */
    <T> int delete(Collection<T> collection);

    /** Deletes every row of the class; returns the number of rows deleted. */
    <T> int deleteAll(Class<T> claxx);
}
