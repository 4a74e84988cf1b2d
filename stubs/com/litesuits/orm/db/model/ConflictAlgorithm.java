package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for LiteOrm's ConflictAlgorithm: what an insert does when it meets an existing key or
 * unique value. (stubs/, not the real library)
 */
public enum ConflictAlgorithm {
    /** The existing row is deleted and the new one inserted. */
    Replace(SQLiteDatabase.CONFLICT_REPLACE);

    public final int sqliteCode;

    ConflictAlgorithm(int sqliteCode) {
        this.sqliteCode = sqliteCode;
    }
}
