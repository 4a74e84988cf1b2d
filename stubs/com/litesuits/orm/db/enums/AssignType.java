package com.litesuits.orm.db.enums;

/**
 * Stand-in for LiteOrm's AssignType: who gives a primary key its value. (stubs/, not the real library)
 */
public enum AssignType {
    /** The app sets the key before saving. */
    BY_MYSELF,
    /** SQLite numbers the row on insert, and the number is written back into the field. */
    AUTO_INCREMENT
}
