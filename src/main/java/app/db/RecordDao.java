/*
 * Singleton access layer for ListRecord rows; each method fetches the shared LiteOrm from
 * DatabaseManager on every call and selects rows by the lid field.
 */
package app.db;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.draviria.telesim.ui.home.ListRecord;

import java.util.ArrayList;
import java.util.List;

public class RecordDao {
    public  static RecordDao instance;

    public static RecordDao getInstance(){
        if (instance == null){
            synchronized (RecordDao.class){
                if (instance == null){
                    instance = new RecordDao();
                }
            }
        }
        return instance;
    }

    /**
     * Replace conflict handling overwrites a row that clashes on a unique key instead of rejecting
     * the insert.
     */
    public void insert(ListRecord item) {
        LiteOrm liteOrm = DatabaseManager.getInstance();
        System.out.println();
        liteOrm.insert(item, ConflictAlgorithm.Replace);
    }
    /**
     * Looks the row up by the item's lid and deletes the first match; when no row has that lid,
     * ml.get(0) throws IndexOutOfBoundsException.
     */
    public void delete(ListRecord item) {
        LiteOrm liteOrm = DatabaseManager.getInstance();
        QueryBuilder<ListRecord> histQb = QueryBuilder.create(ListRecord.class).whereIn("lid", item.lid);
        List<ListRecord> ml = liteOrm.query(histQb);
        liteOrm.delete((Object) ml.get(0));
    }
    /**
     * True when at least one stored record carries this lid.
     */
    public boolean existsByLid(String lid){
        LiteOrm liteOrm = DatabaseManager.getInstance();
        ArrayList<ListRecord> list = liteOrm.query(QueryBuilder.create(ListRecord.class).whereIn("lid", lid));
        if (list != null && list.size() > 0) return true;
        return false;
    }
    /**
     * Every stored ListRecord, with no filter and no ordering.
     */
    public List<ListRecord> queryAll(){
        LiteOrm liteOrm = DatabaseManager.getInstance();
        return liteOrm.query(ListRecord.class);
    }

}
