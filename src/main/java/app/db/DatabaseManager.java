/*
 * Lazily builds one shared LiteOrm cascade instance over the app database and offers two schema
 * probes that take an already open SQLiteDatabase. getInstance uses double-checked locking on the
 * class, so concurrent first callers still create only one instance. The version number goes into
 * the ORM config together with an upgrade listener that does nothing. tableExists and hasColumn
 * read sqlite_master directly, so they work on any database handle they are given, not only the
 * one behind the ORM.
 */
package app.db;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.DataBaseConfig;
import com.litesuits.orm.db.assit.SQLiteHelper;
import com.draviria.telesim.base.App;

import app.util.AppConfig;

//数据库管理类
public class DatabaseManager {
    /**
     * Computed once at class initialisation by AppConfig.xorDecode from the two byte arrays; the
     * result is the file name handed to DataBaseConfig.
     */
    public static final String DB_NAME =
            AppConfig.xorDecode(new byte[]{82, 34, 79, 34, 75, 61, 90, 51, 17, 47, 93}, new byte[]{63, 75});
    public static final int DB_VERSION = 17;  // 数据库版本号

    /**
     * volatile, so a thread that passes the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    public static volatile LiteOrm instance;

    public static LiteOrm getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    //设置数据库配置
                    DataBaseConfig config = new DataBaseConfig(App.getInstance(), DB_NAME);
                    config.debugged = true; // open the log
                    config.dbVersion = DB_VERSION;
                    // When the stored version is below DB_VERSION this listener runs and leaves
                    // the existing schema exactly as it is.
                    config.onUpdateListener = new SQLiteHelper.OnUpdateListener() {
                        // 升级时不做处理
                        @Override
                        public void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
                        }
                    };
                    instance = LiteOrm.newCascadeInstance(config);
                    instance.setDebugged(false); //close the log
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when the table exists and holds at least one row, so an existing but empty
     * table also yields false. Every table name in sqlite_master is compared with equals, which is
     * case-sensitive.
     */
    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        //查询表名列表
        Cursor cursor = db.rawQuery("select name from sqlite_master where type='table' ", null);
        boolean resRet = false;

        while (cursor.moveToNext()) {
            if (cursor.getString(0).equals(tableName)) {
                resRet = true;
                break;
            }
        }
        cursor.close();
        //查询表中数据
        if (!resRet) {
            return false;
        }
        // A full query of the table is used only for its row count.
        Cursor dataCursor = db.query(tableName, null, null, null, null, null,
                null);
        boolean hasRows = dataCursor.getCount() > 0;
        dataCursor.close();
        return hasRows;
    }

    // 根据字段名称，获取该版本中是否存在该字段的布尔值
    @SuppressLint("Range")
    public static Boolean hasColumn(SQLiteDatabase db, String tableName, String columnName) {
        Cursor cursor = null;
        String sql = "select sql from sqlite_master where type = 'table' and name = ?";
        cursor = db.rawQuery(sql, new String[]{tableName});

        String createSql = null;
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    createSql = cursor.getString(cursor.getColumnIndex("sql"));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (createSql != null && createSql.contains(columnName)) {
            return true;
        }
        return false;
    }
}
