package com.litesuits.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for LiteOrm: stores annotated beans as rows of an android.database.sqlite database.
 * A class's table is created (and given any columns it lacks) the first time the class is used.
 * Every value goes to SQLite as a bound parameter; only table and column names are written into
 * the SQL text. (stubs/, not the real library)
 */
public class LiteOrm implements DataBase {

    private static final String TAG = "LiteOrm";

    private final SQLiteHelper helper;
    private final Set<String> readyTables = new HashSet<>();
    private boolean debugged;

    private LiteOrm(DataBaseConfig config) {
        helper = new SQLiteHelper(config.context, config.dbName, config.dbVersion, config.onUpdateListener);
        debugged = config.debugged;
    }

    /** Opens the configured database. The beans here have no relations, so nothing cascades further. */
    public static LiteOrm newCascadeInstance(DataBaseConfig config) {
        return new LiteOrm(config);
    }

    /** Logs each statement under the tag "LiteOrm" while on. */
    public void setDebugged(boolean debugged) {
        this.debugged = debugged;
    }

    @Override
    public synchronized <T> ArrayList<T> query(Class<T> claxx) {
        return select(claxx, null, new Object[0]);
    }

    @Override
    public synchronized <T> ArrayList<T> query(QueryBuilder<T> queryBuilder) {
        return select(queryBuilder.getQueryClass(), queryBuilder.getWhere(), queryBuilder.getWhereArgs());
    }

    @Override
    public synchronized long insert(Object entity, ConflictAlgorithm conflictAlgorithm) {
        if (entity == null) {
            return -1;
        }
        EntityTable table = prepare(entity.getClass());
        ContentValues values = new ContentValues();
        for (EntityTable.EntityColumn column : table.columns) {
            Object value = column.get(entity);
            boolean unassignedKey = column.autoIncrement && (value == null || isZero(value));
            if (value != null && !unassignedKey) {
                putValue(values, column.name, value);
            }
        }
        String nullColumnHack = values.size() == 0 && !table.columns.isEmpty() ? table.columns.get(0).name : null;
        log("INSERT INTO " + table.name + " " + values);
        long rowId;
        try {
            rowId = database().insertWithOnConflict(table.name, nullColumnHack, values, conflictAlgorithm.sqliteCode);
        } catch (SQLException e) {
            Log.e(TAG, "insert into " + table.name + " failed", e);
            return -1;
        }
        if (rowId != -1 && table.key != null && table.key.autoIncrement) {
            table.key.set(entity, keyValue(table.key.field.getType(), rowId));
        }
        return rowId;
    }

    @Override
    public synchronized <T> int insert(Collection<T> collection, ConflictAlgorithm conflictAlgorithm) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = database();
        int inserted = 0;
        db.beginTransaction();
        try {
            for (T entity : collection) {
                if (insert(entity, conflictAlgorithm) != -1) {
                    inserted++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return inserted;
    }

    @Override
    public synchronized int delete(Object entity) {
        if (entity == null) {
            return 0;
        }
        EntityTable table = prepare(entity.getClass());
        if (table.key != null) {
            Object keyValue = table.key.get(entity);
            if (keyValue == null) {
                return 0;
            }
            return execute("DELETE FROM `" + table.name + "` WHERE `" + table.key.name + "` = ?", keyValue);
        }
        // Without a key, the row is the one whose every stored column matches the bean.
        StringBuilder where = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (EntityTable.EntityColumn column : table.columns) {
            if (where.length() > 0) {
                where.append(" AND ");
            }
            Object value = column.get(entity);
            if (value == null) {
                where.append('`').append(column.name).append("` IS NULL");
            } else {
                where.append('`').append(column.name).append("` = ?");
                args.add(sqlValue(value));
            }
        }
        if (where.length() == 0) {
            return 0;
        }
        return execute("DELETE FROM `" + table.name + "` WHERE " + where, args.toArray());
    }

    @Override
    public synchronized <T> int delete(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = database();
        int deleted = 0;
        db.beginTransaction();
        try {
            for (T entity : collection) {
                deleted += delete(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return deleted;
    }

    @Override
    public synchronized <T> int deleteAll(Class<T> claxx) {
        EntityTable table = prepare(claxx);
        return execute("DELETE FROM `" + table.name + "`");
    }

    private SQLiteDatabase database() {
        return helper.getWritableDatabase();
    }

    /** The class's table, created on first use; columns added to the bean since then are added too. */
    private EntityTable prepare(Class<?> claxx) {
        EntityTable table = EntityTable.of(claxx);
        if (readyTables.contains(table.name)) {
            return table;
        }
        SQLiteDatabase db = database();
        log(table.createSql());
        db.execSQL(table.createSql());
        Set<String> existing = new HashSet<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(`" + table.name + "`)", null)) {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(nameIndex));
            }
        }
        for (EntityTable.EntityColumn column : table.columns) {
            if (!existing.contains(column.name)) {
                String alter = "ALTER TABLE `" + table.name + "` ADD COLUMN " + column.definition();
                log(alter);
                db.execSQL(alter);
            }
        }
        readyTables.add(table.name);
        return table;
    }

    private <T> ArrayList<T> select(Class<T> claxx, String where, Object[] args) {
        EntityTable table = prepare(claxx);
        String sql = "SELECT * FROM `" + table.name + "`" + (where != null ? " WHERE " + where : "");
        log(sql + " " + Arrays.toString(args));
        ArrayList<T> rows = new ArrayList<>();
        try (Cursor cursor = database().rawQueryWithFactory((db, driver, editTable, query) -> {
            bind(query, args);
            return new SQLiteCursor(driver, editTable, query);
        }, sql, null, table.name)) {
            while (cursor.moveToNext()) {
                rows.add(readRow(claxx, table, cursor));
            }
        }
        return rows;
    }

    private int execute(String sql, Object... args) {
        log(sql + " " + Arrays.toString(args));
        try (SQLiteStatement statement = database().compileStatement(sql)) {
            bind(statement, args);
            return statement.executeUpdateDelete();
        }
    }

    private static <T> T readRow(Class<T> claxx, EntityTable table, Cursor cursor) {
        T entity;
        try {
            Constructor<T> constructor = claxx.getDeclaredConstructor();
            constructor.setAccessible(true);
            entity = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(claxx.getName() + " needs a no-argument constructor", e);
        }
        for (EntityTable.EntityColumn column : table.columns) {
            int index = cursor.getColumnIndex(column.name);
            if (index < 0) {
                continue;
            }
            Class<?> type = column.field.getType();
            if (cursor.isNull(index)) {
                if (!type.isPrimitive()) {
                    column.set(entity, null);
                }
                continue;
            }
            column.set(entity, readValue(type, cursor, index));
        }
        return entity;
    }

    private static Object readValue(Class<?> type, Cursor cursor, int index) {
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            return text.isEmpty() ? '\0' : text.charAt(0);
        }
        return cursor.getBlob(index);
    }

    private static void putValue(ContentValues values, String column, Object value) {
        Object sqlValue = sqlValue(value);
        if (sqlValue instanceof Long) {
            values.put(column, (Long) sqlValue);
        } else if (sqlValue instanceof Double) {
            values.put(column, (Double) sqlValue);
        } else if (sqlValue instanceof byte[]) {
            values.put(column, (byte[]) sqlValue);
        } else {
            values.put(column, (String) sqlValue);
        }
    }

    /** A field or argument value as SQLite holds it: Long, Double, byte[] or String. */
    private static Object sqlValue(Object value) {
        if (value instanceof Boolean) return (Boolean) value ? 1L : 0L;
        if (value instanceof Float || value instanceof Double) return ((Number) value).doubleValue();
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof byte[]) return value;
        return value.toString();
    }

    private static void bind(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object value = args[i] == null ? null : sqlValue(args[i]);
            int index = i + 1;
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Long) {
                program.bindLong(index, (Long) value);
            } else if (value instanceof Double) {
                program.bindDouble(index, (Double) value);
            } else if (value instanceof byte[]) {
                program.bindBlob(index, (byte[]) value);
            } else {
                program.bindString(index, (String) value);
            }
        }
    }

    private static boolean isZero(Object value) {
        return value instanceof Number && ((Number) value).longValue() == 0;
    }

    private static Object keyValue(Class<?> type, long rowId) {
        if (type == int.class || type == Integer.class) return (int) rowId;
        if (type == String.class) return String.valueOf(rowId);
        return rowId;
    }

    private void log(String message) {
        if (debugged) {
            Log.d(TAG, message);
        }
    }
}
