/*
 * Builds the app's single LiteOrm cascade database on first request and upgrades older schemas in
 * place. getDatabase sets the name and DB_VERSION on the config and registers an upgrade listener.
 * For any database older than version 17, that listener uses hasTable and hasColumn to read
 * sqlite_master and only then issues ALTER TABLE statements, so columns already present aren't
 * added again.
 */
package app.database;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.draviria.telesim.base.App;

import app.util.AppConfig;
import app.util.TextFormatter;

public class DatabaseHelper {

    public static final String databaseName = AppConfig.xorDecode(new byte[]{}, new byte[]{});
    /**
     * Compared with the stored version when the database opens; a higher value here is what
     * triggers the onUpdate listener below.
     */
    public static final int DB_VERSION = 18;

    /**
     * volatile so a thread passing the unlocked null check sees a fully built instance.
     */
    public static volatile LiteOrm liteOrm;

    public static LiteOrm getDatabase() {
        if (liteOrm == null) {
            synchronized (DatabaseHelper.class) {
                if (liteOrm == null) {
                    DataBaseConfig cfg = new DataBaseConfig(App.getInstance(), databaseName);
                    // Debug output is on for the config during setup, then switched off on the
                    // built instance right after creation.
                    cfg.debugged = true;

                    cfg.dbVersion = DB_VERSION;
                    cfg.onUpdateListener = new SQLiteHelper.OnUpdateListener() {
                        @Override
                        public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
                            // adds the columns missing in databases older than version 17
                            if (oldVersion < 17) {
                                // Each group runs only when the checked table exists with rows and
                                // lacks the marker column, so a repeated upgrade doesn't add the
                                // same columns twice.
                                if (hasTable(db, "") && !hasColumn(db, "", AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                                    db.execSQL("ALTER TABLE `t15_2` ADD COLUMN ctype String;");
                                    db.execSQL("ALTER TABLE `t15_2` ADD COLUMN jLogo String;");
                                    db.execSQL("ALTER TABLE `t15_2` ADD COLUMN jTitle String;");
                                }

                                if (hasTable(db, "") && !hasColumn(db, "", AppConfig.xorDecode(new byte[]{}, new byte[]{}))) {
                                    db.execSQL("ALTER TABLE `t17` ADD COLUMN ctype String;");
                                    db.execSQL("ALTER TABLE `t17` ADD COLUMN jLogo String;");
                                    db.execSQL("ALTER TABLE `t17` ADD COLUMN jTitle String;");
                                    db.execSQL("ALTER TABLE `t17` ADD COLUMN s1 String;");
                                }
                            }
                        }
                    };

                    liteOrm = LiteOrm.newCascadeInstance(cfg);
                    liteOrm.setDebugged(false);
                }
            }
        }
        return liteOrm;
    }

    /**
     * True only when the table exists and holds at least one row: the second query counts every
     * row, so an existing table with 0 rows gives count 0 and falls through to false.
     */
    public static boolean hasTable(SQLiteDatabase db, String tableName) {
        String sql = "select name from sqlite_master where type='table' ";
        boolean hasTable = false;
        Cursor c = db.rawQuery(sql, null);
        while (c.moveToNext()) {
            String name = c.getString(0);
            if (name.equals(tableName)) {
                hasTable = true;
            }
        }
        c.close();
        if (hasTable) {
            Cursor c1 = db.query(tableName, null, null, null, null, null, null);
            int count = c1.getCount();
            c1.close();
            if (count > 0) {
                return true;
            }
        }

        return false;
    }


    /**
     * Fetches the table's CREATE statement from sqlite_master and tests it by substring, so a name
     * contained in a longer column name also counts; looking for "Logo" matches a statement that
     * defines jLogo.
     */
    @SuppressLint("Range")
    public static Boolean hasColumn(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        String sql = null;

        String sql1 = TextFormatter.format("select sql from sqlite_master where type = 'table' and name = '%s'", tableName);
        cursor = db.rawQuery(sql1, null);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    sql = cursor.getString(cursor.getColumnIndex("sql"));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // A missing table leaves sql null, which yields false.
        if (sql != null && sql.contains(columnName)) {
            return true;
        } else {
            return false;
        }

    }

}
