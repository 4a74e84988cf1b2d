/*
 * Keeps the app's local favourites, recently watched channels, play progress, cached records and
 * search terms in an ORM database, and mirrors some changes to a server when a user is logged in.
 * Most write paths get the database from DatabaseHelper, insert or delete a row, then query the
 * table again to hold it under a cap: 200 favourites, 100 recent channels or progress rows, 200
 * cached records and 10 search terms. Server calls go through ApiRequests with callbacks that
 * ignore the reply, so each method returns its local result without waiting for sync. The import
 * methods turn server lists into local rows through the same insert and save paths with sync
 * turned off. A lazily created singleton gives callers one shared instance.
 */
package app.history;

import android.text.TextUtils;

import app.database.DatabaseHelper;
import app.net.api.ApiRequests;
import app.net.api.ResultCallback;
import app.util.JsonUtils;
import app.util.AppConfig;
import app.util.SyncUtils;
import app.util.Threads;

import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.draviria.telesim.data.bean.CachedChannel;
import com.draviria.telesim.data.bean.CachedRecord;
import com.draviria.telesim.data.bean.ChannelListResponse2;
import com.draviria.telesim.data.bean.FavoriteRecentResponse;
import com.draviria.telesim.data.bean.HistoryItem;
import com.draviria.telesim.data.bean.PlayHistory;
import com.draviria.telesim.data.bean.PlayRecord;
import com.draviria.telesim.data.bean.PlayRecord2;
import com.draviria.telesim.data.bean.TypedIdBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HistoryManager {
    public static HistoryManager instance;

    /**
     * The second null check inside the lock stops a thread that was waiting on the lock from
     * building a second instance after the first thread has set the field.
     */
    public static HistoryManager getInstance() {
        if (instance == null) {
            synchronized (HistoryManager.class) {
                if (instance == null) {
                    instance = new HistoryManager();
                }
            }
        }

        return instance;
    }

    /**
     * Returns every stored search term in the order the query yields them, with no sorting, which
     * saveSearchHistory relies on when it trims.
     */
    public List<HistoryItem> getSearchHistories() {
        DataBase db = DatabaseHelper.getDatabase();
        return db.query(HistoryItem.class);
    }

    /**
     * Matches on the "mid" column with a single value; a null or empty result gives false, and one
     * or more matches give true.
     */
    public boolean hasFavoriteChannel(String id) {
        DataBase db = DatabaseHelper.getDatabase();
        ArrayList<CachedChannel> existing = db.query(QueryBuilder.create(CachedChannel.class)
                .whereIn("mid", id));
        if (existing != null && existing.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses LIKE rather than equality for both columns, so any '%' or '_' in id or type acts as a
     * SQL wildcard and can match more than one row.
     */
    public boolean hasFavoriteByTypeAndId(String id, String type) {
        DataBase db = DatabaseHelper.getDatabase();
        List<PlayHistory> query = db.query(new QueryBuilder(PlayHistory.class)
                .where("mid LIKE ?", id).whereAppendAnd().whereAppend("mtype LIKE ?", type));
        if (query != null && query.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * toggleFavoriteItem passes the composite key from getId_type() here, so the check covers that
     * key and not a bare id.
     */
    public boolean hasFavoriteItem(String id) {
        DataBase db = DatabaseHelper.getDatabase();
        ArrayList<PlayHistory> existing = db.query(QueryBuilder.create(PlayHistory.class)
                .whereIn("mid", id));
        if (existing != null && existing.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Favourite toggle for a channel: if no stored row has this id it adds one, trims the table
     * and sends an add request, otherwise it deletes the stored row and sends a removal request.
     * The insert time is set in seconds before the check, so a new favourite sorts to the front of
     * getFavoriteChannels. The result is true when the insert or delete reported a positive count.
     */
    public boolean toggleFavoriteChannel(CachedChannel channel) {
        channel.setInsertTime(System.currentTimeMillis() / 1000);
        DataBase db = DatabaseHelper.getDatabase();
        boolean hasFavorite = hasFavoriteChannel(channel.getId());
        long result = 0;
        if (!hasFavorite) {
            // Replace makes a second insert with the same key overwrite the row instead of
            // failing.
            result = db.insert(channel, ConflictAlgorithm.Replace);
            List<CachedChannel> favChannels = getFavoriteChannels();
            //收藏不能超过200条
            if (favChannels.size() > 200) {
                // getFavoriteChannels sorts newest first, so the last element is the oldest; one
                // row is removed per call, so 201 rows become 200.
                db.delete(favChannels.get(favChannels.size() - 1));
            }
            //如果是登录用户 同步收藏到服务器
            if (SyncUtils.hasLoggedInUser()) {
                // The conversion can yield null; then nothing is sent to the server, but the local
                // insert stands and its result is still returned.
                PlayRecord2 record = SyncUtils.toHistoryRecord(channel);
                if(record!=null){
                    AppConfig.xorDecode(new byte[]{107, 110}, new byte[]{16, 19});
                    //更新用户收藏
                    ApiRequests.submitDeviceValueA(JsonUtils.toJson2(record), new ResultCallback() {
                        @Override
                        public void onSuccess(int code, String body) {

                        }

                        @Override
                        public void onError(int code, String message) {

                        }
                    });
                }
                // Both branches return the same local result, so the answer never depends on the
                // server call, which may still be in flight.
                return (result > 0);
            } else {
                //如果没有登录直接返回结果
                return (result > 0);
            }
        } else {
            // Looks up the stored row by id and deletes that row rather than the caller's object;
            // a row must exist because hasFavoriteChannel just returned true.
            ArrayList<CachedChannel> channels = db.query(QueryBuilder.create(CachedChannel.class)
                    .whereIn("mid", channel.getId()));
            result = db.delete(channels.get(0));

            if (SyncUtils.hasLoggedInUser()) {
                // The removal request is built from the caller's channel, not from the stored row
                // that was deleted.
                TypedIdBean request = SyncUtils.toFavoriteRequest(channel);
                AppConfig.xorDecode(new byte[]{107, 110}, new byte[]{16, 19});
                //取消收藏
                ApiRequests.submitDeviceValueB(JsonUtils.toJson2(request), new ResultCallback() {
                    @Override
                    public void onSuccess(int code, String body) {

                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
            }
        }

        return (result > 0);
    }

    /**
     * Insert path without server sync, used by importFavorites; the caller's insert time is kept,
     * and the same 200-row trim as in toggleFavoriteChannel runs after each insert.
     */
    public boolean insertFavoriteChannel(CachedChannel channel) {
        DataBase db = DatabaseHelper.getDatabase();
        long result = db.insert(channel, ConflictAlgorithm.Replace);

        List<CachedChannel> favChannels = getFavoriteChannels();
        //收藏不能超过200条
        if (favChannels.size() > 200) {
            db.delete(favChannels.get(favChannels.size() - 1));
        }
        return (result > 0);
    }

    /**
     * Turns the server's favourite list into local rows: items of one i_type become CachedChannel
     * favourites, and items of two other i_types become PlayHistory favourites keyed by id plus
     * media type. Each item's uptime becomes its insert time when it is above zero, so imported
     * favourites keep the server's order; otherwise the current time in seconds is used. Items
     * whose i_type matches none of the constants are skipped. A null or empty list does nothing.
     */
    public void importFavorites(List<FavoriteRecentResponse.DataDTO.FavListDTO> favList) {
        if (favList != null && favList.size() > 0) {
            for (FavoriteRecentResponse.DataDTO.FavListDTO item : favList) {
                String itype = item.getI_type();
                if (TextUtils.equals(itype, AppConfig.xorDecode(new byte[]{34}, new byte[]{18, 24}))) {
                    CachedChannel channel = new CachedChannel();
                    channel.setTvg_id(item.getTvg_id());
                    channel.setId(item.getId());
                    channel.setS1(item.getS1());
                    channel.setLogo(item.getLogo());
                    channel.setTitle(item.getTitle());
                    if (item.getUptime() > 0) {
                        channel.setInsertTime(item.getUptime());
                    } else {
                        channel.setInsertTime(System.currentTimeMillis() / 1000);
                    }

                    // The s1 value decides the display fields: ctype 1 when the current entry has
                    // an image, 2 or 3 when its channel type is "1" or "0", and 4 for the second
                    // s1 value. If s1 matches neither constant, jLogo, jTitle and ctype are left
                    // unset.
                    if (TextUtils.equals(item.getS1(), AppConfig.xorDecode(new byte[]{39}, new byte[]{22, 37}))) {
                        if (item.getCurrent() != null && !TextUtils.isEmpty(item.getCurrent().getImg())) {
                            channel.setjLogo(item.getCurrent().getImg());
                            channel.setjTitle(item.getCurrent().getTitle());
                            channel.setCtype(1);
                        } else {
                            if (item.getCurrent() != null && !TextUtils.isEmpty(item.getCurrent().getName())) {
                                channel.setjTitle(item.getCurrent().getTitle());
                            } else {
                                // With no usable current entry, the item's own title and logo are
                                // used for the j fields.
                                channel.setjTitle(item.getTitle());
                            }
                            channel.setjLogo(item.getLogo());
                            if (item.getCurrent() != null && TextUtils.equals(item.getCurrent().getChannelType(), "1")) {
                                channel.setCtype(2);
                            } else if (item.getCurrent() != null && TextUtils.equals(item.getCurrent().getChannelType(), "0")) {
                                channel.setCtype(3);
                            }
                        }
                    } else if (TextUtils.equals(item.getS1(), AppConfig.xorDecode(new byte[]{34}, new byte[]{18, 24}))) {
                        // For this s1 kind, the current entry's name is preferred as jTitle,
                        // falling back to the item title when the name is empty or current is
                        // null.
                        channel.setjLogo(item.getLogo());
                        if (item.getCurrent() != null && !TextUtils.isEmpty(item.getCurrent().getName())) {
                            channel.setjTitle(item.getCurrent().getName());
                        } else {
                            channel.setjTitle(item.getTitle());
                        }
                        channel.setCtype(4);
                    }

                    // Goes through insertFavoriteChannel, so data that came from the server is not
                    // sent back, and the 200-row trim runs once per imported item.
                    insertFavoriteChannel(channel);
                } else if (TextUtils.equals(itype, AppConfig.xorDecode(new byte[]{39}, new byte[]{22, 37}))
                        || TextUtils.equals(itype, AppConfig.xorDecode(new byte[]{57}, new byte[]{11, 79}))) {
                    String mid = item.getId();
                    String mtype = "";
                    // In this branch mtype always ends up equal to itype: the part-id constant
                    // when usesPartId is true, and the other accepted constant otherwise.
                    if (usesPartId(itype)) {
                        mtype = AppConfig.xorDecode(new byte[]{57}, new byte[]{11, 79});
                    } else {
                        mtype = AppConfig.xorDecode(new byte[]{39}, new byte[]{22, 37});
                    }
                    // Builds the composite key from the id, a decoded separator and mtype, so the
                    // same id under two media types gives two distinct rows.
                    String pk = mid + AppConfig.xorDecode(new byte[]{29}, new byte[]{}) + mtype;

                    PlayHistory entry = new PlayHistory();
                    entry.setId_type(pk);
                    entry.setrId(mid);
                    entry.setMtype(mtype);
                    // For the part-id type the current play id is the item's part id, otherwise it
                    // is the item id itself.
                    if (usesPartId(itype)) {
                        entry.setCurPlayId(item.getPartid());
                    } else {
                        entry.setCurPlayId(item.getId());
                    }

                    entry.setTitle(item.getTitle());
                    entry.setCover(item.getCover());
                    entry.setTabid(item.getTab_id());
                    if (item.getUptime() > 0) {
                        entry.setInsertTime(item.getUptime());
                    } else {
                        entry.setInsertTime(System.currentTimeMillis() / 1000);
                    }

                    if (TextUtils.isEmpty(entry.getId_type())) {
                        return;
                    }

                    // Stores without sync and applies the 200-row favourite cap.
                    insertFavoriteItem(entry);
                }
            }
        }
    }

    /**
     * Mirrors importFavorites for the recent list: channel items go to saveRecentChannel, and the
     * other two kinds become PlayRecord rows with play progress and total duration, passed to
     * savePlayHistory. Both calls use isAdd=false, so nothing is sent to the server, and
     * noDateTime=true, so the uptime-based insert time is kept.
     */
    public void importRecents(List<FavoriteRecentResponse.DataDTO.RecentListDTO> recentList) {
        if (recentList != null && recentList.size() > 0) {
            for (FavoriteRecentResponse.DataDTO.RecentListDTO item : recentList) {
                String itype = item.getI_type();
                if (TextUtils.equals(itype, AppConfig.xorDecode(new byte[]{34}, new byte[]{18, 24}))) {
                    ChannelListResponse2.ChannelItem channel = new ChannelListResponse2.ChannelItem();
                    channel.setTvg_id(item.getTvg_id());
                    channel.setId(item.getId());
                    if (item.getUptime() > 0) {
                        channel.setInsertTime(item.getUptime());
                    } else {
                        channel.setInsertTime(System.currentTimeMillis() / 1000);
                    }
                    channel.setS1(item.getS1());
                    channel.setLogo(item.getLogo());//logo
                    channel.setTitle(item.getTitle());//title
                    if (TextUtils.equals(item.getS1(), AppConfig.xorDecode(new byte[]{39}, new byte[]{22, 37}))) {
                        if (item.getCurrent() != null && !TextUtils.isEmpty(item.getCurrent().getImg())) {
                            channel.setjLogo(item.getCurrent().getImg());
                            channel.setjTitle(item.getCurrent().getTitle());
                            channel.setCtype(1);
                        } else {
                            if (item.getCurrent() != null && !TextUtils.isEmpty(item.getCurrent().getName())) {
                                channel.setjTitle(item.getCurrent().getTitle());
                            } else {
                                channel.setjTitle(item.getTitle());
                            }
                            channel.setjLogo(item.getLogo());
                            if (item.getCurrent() != null && TextUtils.equals(item.getCurrent().getChannelType(), "1")) {
                                channel.setCtype(2);
                            } else if (item.getCurrent() != null && TextUtils.equals(item.getCurrent().getChannelType(), "0")) {
                                channel.setCtype(3);
                            }
                        }
                    } else if (TextUtils.equals(item.getS1(), AppConfig.xorDecode(new byte[]{34}, new byte[]{18, 24}))) {
                        channel.setjLogo(item.getLogo());
                        if (item.getCurrent() != null && !TextUtils.isEmpty(item.getCurrent().getName())) {
                            channel.setjTitle(item.getCurrent().getName());
                        } else {
                            channel.setjTitle(item.getTitle());
                        }
                        channel.setCtype(4);
                    }
                    // Replaces any existing recent row for this id and trims the table to 100.
                    saveRecentChannel(channel, false, true);
                } else if (TextUtils.equals(itype, AppConfig.xorDecode(new byte[]{39}, new byte[]{22, 37}))
                        || TextUtils.equals(itype, AppConfig.xorDecode(new byte[]{57}, new byte[]{11, 79}))) {
                    String mid = item.getId();
                    String mtype = "";
                    if (usesPartId(itype)) {
                        mtype = AppConfig.xorDecode(new byte[]{57}, new byte[]{11, 79});
                    } else {
                        mtype = AppConfig.xorDecode(new byte[]{39}, new byte[]{22, 37});
                    }
                    String pk = mid + AppConfig.xorDecode(new byte[]{29}, new byte[]{}) + mtype;

                    PlayRecord entry = new PlayRecord();
                    entry.setId_type(pk);
                    entry.setrId(mid);
                    entry.setMtype(mtype);
                    if (usesPartId(itype)) {
                        entry.setCurPlayId(item.getPartid());
                    } else {
                        entry.setCurPlayId(item.getId());
                    }

                    entry.setTitle(item.getTitle());
                    entry.setCover(item.getCover());
                    entry.setTabid(item.getTab_id());

                    if (!TextUtils.isEmpty(item.getPltime())) {//播放进度
                        // Integer.parseInt throws NumberFormatException on text that is not a
                        // whole number or lies outside int range, which ends the import at this
                        // item.
                        long pltime = Integer.parseInt(item.getPltime());
                        entry.setPlayProgress((int) pltime);
                    } else {
                        entry.setPlayProgress(0);
                    }

                    if (!TextUtils.isEmpty(item.getDtime())) {//总时长
                        // The duration is parsed as an int and then stored as a long, so it has
                        // the same int-range limit as progress.
                        long dtime = Integer.parseInt(item.getDtime());
                        entry.setTotalPlayProgress(dtime);
                    } else {
                        entry.setTotalPlayProgress(0);
                    }
                    if (item.getUptime() > 0) {
                        entry.setInsertTime(item.getUptime());
                    } else {
                        entry.setInsertTime(System.currentTimeMillis() / 1000);
                    }

                    // A progress of 0 here is replaced by any progress already stored under the
                    // same key, so importing an entry with no progress keeps the local value.
                    savePlayHistory(entry, false, true);
                }
            }
        }
    }

    /**
     * True only for the part-id i_type; a null or empty value gives false before any comparison.
     */
    private boolean usesPartId(String itype) {
        if (TextUtils.isEmpty(itype)) {
            return false;
        } else {
            return TextUtils.equals(itype, AppConfig.xorDecode(new byte[]{57}, new byte[]{11, 79}));
        }
    }


    /**
     * Records a watched channel: it removes any stored row with the same id, inserts the new one,
     * and trims the table to 100, so re-watching a channel moves it to the front instead of
     * duplicating it. noDateTime=true keeps the caller's insert time, and the server is told only
     * when isAdd is true and a user is logged in.
     */
    public void saveRecentChannel(ChannelListResponse2.ChannelItem channel, boolean isAdd, boolean noDateTime) {
        if (!noDateTime) channel.setInsertTime(System.currentTimeMillis() / 1000);
        DataBase db = DatabaseHelper.getDatabase();

        // isLogin=false keeps this internal removal local, so re-adding a channel never sends a
        // removal request.
        deleteRecentChannel(channel.getId(), false);
        db.insert(channel, ConflictAlgorithm.Replace);

        List<ChannelListResponse2.ChannelItem> mChannels = getRecentChannels();
        if (mChannels.size() > 100) {
            // The list is sorted newest first, so this drops the oldest; 101 rows become 100.
            db.delete(mChannels.get(mChannels.size() - 1));
        }

        if (isAdd && SyncUtils.hasLoggedInUser()) {
            PlayRecord2 record = SyncUtils.toRecentRecord(channel);
            // A null conversion ends the method after the local write, with no server call.
            if(record==null) return;
            AppConfig.xorDecode(new byte[]{107, 110}, new byte[]{16, 19});
            ApiRequests.submitDeviceValueC(JsonUtils.toJson2(record), new ResultCallback() {
                @Override
                public void onSuccess(int code, String body) {

                }

                @Override
                public void onError(int code, String message) {

                }
            });
        }
    }

    /**
     * Favourite toggle for a media item keyed by getId_type(), following the same add, trim and
     * sync or delete and sync steps as toggleFavoriteChannel. The insert time is set in seconds
     * before the check, and the result is true when the insert or delete reported a positive
     * count.
     */
    public boolean toggleFavoriteItem(PlayHistory pl) {
        DataBase db = DatabaseHelper.getDatabase();
        pl.setInsertTime(System.currentTimeMillis() / 1000);
        long result = 0;
        boolean hasFavorite = hasFavoriteItem(pl.getId_type());
        if (!hasFavorite) {
            result = db.insert(pl, ConflictAlgorithm.Replace);

            List<PlayHistory> favItems = getFavoriteItems();
            //收藏不能超过200条
            if (favItems.size() > 200) {
                db.delete(favItems.get(favItems.size() - 1));
            }

            //如果是登录用户 则需要去同步服务器
            if (SyncUtils.hasLoggedInUser()) {
                PlayRecord2 record = SyncUtils.toLocalHistoryRecord(pl);
                AppConfig.xorDecode(new byte[]{107, 110}, new byte[]{16, 19});
                ApiRequests.submitDeviceValueA(JsonUtils.toJson2(record), new ResultCallback() {
                    @Override
                    public void onSuccess(int code, String body) {

                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
            }
            return result > 0;
        } else {
            // Removes the first stored row with this key; the removal request is built from that
            // stored row rather than from the caller's object.
            ArrayList<PlayHistory> _pl = db.query(QueryBuilder.create(PlayHistory.class)
                    .whereIn("mid", pl.getId_type()));
            result = db.delete(_pl.get(0));

            //如果需要同步
            if (SyncUtils.hasLoggedInUser()) {
                TypedIdBean record = SyncUtils.toLocalFavoriteRequest(_pl.get(0));
                AppConfig.xorDecode(new byte[]{107, 110}, new byte[]{16, 19});
                ApiRequests.submitDeviceValueB(JsonUtils.toJson2(record), new ResultCallback() {
                    @Override
                    public void onSuccess(int code, String body) {

                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
            }
        }

        return (result > 0);
    }

    /**
     * Insert path without server sync, used by importFavorites, with the same 200-row trim.
     */
    public boolean insertFavoriteItem(PlayHistory item) {
        DataBase db = DatabaseHelper.getDatabase();
        long result = db.insert(item, ConflictAlgorithm.Replace);
        List<PlayHistory> favItems = getFavoriteItems();
        //收藏不能超过200条
        if (favItems.size() > 200) {
            db.delete(favItems.get(favItems.size() - 1));
        }

        return (result > 0);
    }

    /**
     * Saves or updates play progress for one item: an incoming progress of 0 reuses the stored
     * progress, the oldest row is dropped when the table already holds 100, and the record is
     * written with Replace. The trim runs before the insert with >=, so 100 rows become 99 and
     * then 100 again after a new row is added. The server gets the progress only when isAdd is
     * true and a user is logged in.
     */
    public boolean savePlayHistory(PlayRecord request, boolean isAdd, boolean noDateTime) {
        DataBase db = DatabaseHelper.getDatabase();
        if (!noDateTime) request.setInsertTime(System.currentTimeMillis() / 1000);
        PlayRecord record = getPlayHistory(request.getId_type());
        // Looked up by the same composite key that is about to be written, so only the entry being
        // replaced supplies the old progress.
        if (record != null && request.getPlayProgress() == 0) {//播放进度为0则沿用已有进度
            request.setPlayProgress(record.getPlayProgress());
        }

        ArrayList<PlayRecord> mPlayHistory = getPlayHistories();
        if (mPlayHistory.size() >= 100) {
            db.delete(mPlayHistory.get(mPlayHistory.size() - 1));
        }

        //保存记录到数据库
        long result = db.insert(request, ConflictAlgorithm.Replace);

        if (isAdd && SyncUtils.hasLoggedInUser()) {
            PlayRecord2 _request = SyncUtils.toProgressRecord(request);
            AppConfig.xorDecode(new byte[]{107, 110}, new byte[]{16, 19});
            //同步播放进度
            ApiRequests.submitDeviceValueC(JsonUtils.toJson2(_request), new ResultCallback() {
                @Override
                public void onSuccess(int code, String body) {

                }

                @Override
                public void onError(int code, String message) {

                }
            });
        }
        return (result > 0);
    }

    public boolean saveRecord(CachedRecord request) {
        // Unlike the other tables this stores milliseconds, not seconds.
        request.setInsertTime(System.currentTimeMillis());
        DataBase db = DatabaseHelper.getDatabase();

        long result = db.insert(request, ConflictAlgorithm.Replace);

        List<CachedRecord> records = getRecords();
        // getRecords is not sorted, so the row removed is the last one in query order once the
        // table exceeds 200.
        if (records.size() > 200) {
            db.delete(records.get(records.size() - 1));
        }
        return (result > 0);
    }

    /**
     * Batch insert with no cap; an empty list returns false without opening the database, and
     * every record gets the current time in milliseconds.
     */
    public boolean saveRecords(List<CachedRecord> records) {
        if (records.size() == 0) return false;

        for (CachedRecord record : records) {
            record.setInsertTime(System.currentTimeMillis());
        }

        DataBase db = DatabaseHelper.getDatabase();
        long result = db.insert(records, ConflictAlgorithm.Replace);

        return (result > 0);
    }

    /**
     * Inserts the term with Replace and, above 10 rows, drops the first row in query order; the
     * result reflects the insert, not the trim.
     */
    public boolean saveSearchHistory(String text) {
        DataBase db = DatabaseHelper.getDatabase();
        HistoryItem request = new HistoryItem();
        request.setText(text);

        long result = db.insert(request, ConflictAlgorithm.Replace);

        List<HistoryItem> histories = getSearchHistories();
        if (histories.size() > 10) {
            db.delete(histories.get(0));
        }
        return (result > 0);
    }

    /**
     * Returns true when at least one row was removed, so clearing an already empty table gives
     * false.
     */
    public boolean clearFavoriteChannels() {
        DataBase db = DatabaseHelper.getDatabase();
        long result = db.deleteAll(CachedChannel.class);
        return (result > 0);
    }

    public boolean clearRecords() {
        DataBase db = DatabaseHelper.getDatabase();
        long result = db.deleteAll(CachedRecord.class);
        return (result > 0);
    }

    public boolean clearSearchHistories() {
        DataBase db = DatabaseHelper.getDatabase();
        long result = db.deleteAll(HistoryItem.class);
        return (result > 0);
    }

    /**
     * Local delete only; no server request is sent, unlike deleteRecentChannel and
     * deletePlayHistory.
     */
    public void deleteFavoriteChannels(List<CachedChannel> channelItems) {
        DataBase db = DatabaseHelper.getDatabase();
        db.delete(channelItems);
    }

    public void deleteRecentChannels(List<ChannelListResponse2.ChannelItem> channelItems) {
        DataBase db = DatabaseHelper.getDatabase();
        db.delete(channelItems);
    }

    public void deleteFavoriteItems(List<PlayHistory> playHistories) {
        DataBase db = DatabaseHelper.getDatabase();
        db.delete(playHistories);
    }

    public void deletePlayHistories(List<PlayRecord> playRecords) {
        DataBase db = DatabaseHelper.getDatabase();
        db.delete(playRecords);
    }

    /**
     * Removes the first recent-channel row with this id and returns false when none exists. With
     * isLogin true and a logged-in user, a removal request built from the deleted row is also
     * sent; saveRecentChannel passes false so its replace step stays local.
     */
    public boolean deleteRecentChannel(String mid, boolean isLogin) {
        DataBase db = DatabaseHelper.getDatabase();
        ArrayList<ChannelListResponse2.ChannelItem> _chl = db.query(QueryBuilder.create(ChannelListResponse2.ChannelItem.class)
                .whereIn("mid", mid));

        if (_chl == null || _chl.size() == 0) return false;

        long result = db.delete(_chl.get(0));

        if (isLogin && SyncUtils.hasLoggedInUser()) {
            TypedIdBean request = SyncUtils.toRecentFavoriteRequest(_chl.get(0));
            AppConfig.xorDecode(new byte[]{107, 110}, new byte[]{16, 19});
            //如果是登录用户 则需要去同步服务器
            ApiRequests.submitDeviceValueD(JsonUtils.toJson2(request), new ResultCallback() {
                @Override
                public void onSuccess(int code, String body) {

                }

                @Override
                public void onError(int code, String message) {

                }
            });
        }
        return (result > 0);
    }

    /**
     * Finds the row by the "mid" column alone and deletes the first match, returning false when
     * none exists; the server is told only when isLogin is true and a user is logged in.
     */
    public boolean deletePlayHistory(String mid, String type, boolean isLogin) {
        DataBase db = DatabaseHelper.getDatabase();
        ArrayList<PlayRecord> _chl = db.query(QueryBuilder.create(PlayRecord.class)
                .whereIn("mid", mid));

        if (_chl == null || _chl.size() == 0) return false;

        long result = db.delete(_chl.get(0));

        if (isLogin && SyncUtils.hasLoggedInUser()) {
            TypedIdBean request = SyncUtils.toProgressFavoriteRequest(_chl.get(0));
            AppConfig.xorDecode(new byte[]{107, 110}, new byte[]{16, 19});
            //如果是登录用户 则需要去同步服务器
            ApiRequests.submitDeviceValueD(JsonUtils.toJson2(request), new ResultCallback() {
                @Override
                public void onSuccess(int code, String body) {

                }

                @Override
                public void onError(int code, String message) {

                }
            });
        }

        return (result > 0);
    }

    /**
     * Called by clearAll when clearing has ended, or at once if the background task could not be
     * started.
     */
    public interface DoneCallback {
        void onDone();
    }

    /**
     * Reads recent channels, favourite channels, play progress and favourite items on a background
     * thread, deletes each list locally, then calls back on the main thread. Cached records and
     * search history are left untouched, and no server request is made. The try only covers
     * scheduling the task; if starting it throws, the callback runs straight away on the caller's
     * thread.
     */
    public void clearAll(final DoneCallback callback) {
        try {
            Threads.runBackground(new Runnable() {
                @Override
                public void run() {
                    List<ChannelListResponse2.ChannelItem> recentChannels = HistoryManager.getInstance().getRecentChannels();
                    List<CachedChannel> favoriteChannels = HistoryManager.getInstance().getFavoriteChannels();
                    ArrayList<PlayRecord> playHistories = HistoryManager.getInstance().getPlayHistories();
                    ArrayList<PlayHistory> favoriteItems = HistoryManager.getInstance().getFavoriteItems();

                    // Each list is deleted only when the query returned one, so a null result
                    // skips that table.
                    if (recentChannels != null) {
                        deleteRecentChannels(recentChannels);
                    }
                    if (favoriteChannels != null) {
                        deleteFavoriteChannels(favoriteChannels);
                    }
                    if (playHistories != null) {
                        deletePlayHistories(playHistories);
                    }
                    if (favoriteItems != null) {
                        deleteFavoriteItems(favoriteItems);
                    }

                    Threads.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) callback.onDone();
                        }
                    });
                }
            });
        } catch (Exception e) {
            if (callback != null) callback.onDone();
        }
    }

    /**
     * Sorts newest first by insert time; the trimming code relies on this order to find the oldest
     * row at the end. Long.compare avoids the overflow a subtraction of two longs could cause.
     */
    public ArrayList<PlayHistory> getFavoriteItems() {
        DataBase db = DatabaseHelper.getDatabase();
        ArrayList<PlayHistory> byCommaList = db.query(PlayHistory.class);
        Collections.sort(byCommaList, new Comparator<PlayHistory>() {
                @Override
                public int compare(PlayHistory o1, PlayHistory o2) {
                        return Long.compare(o2.getInsertTime(), o1.getInsertTime());
                }
               });
        //逆序显示
        return byCommaList;
    }

    public ArrayList<PlayRecord> getPlayHistories() {
        DataBase db = DatabaseHelper.getDatabase();
        ArrayList<PlayRecord> byCommaList = db.query(PlayRecord.class);
        Collections.sort(byCommaList, new Comparator<PlayRecord>() {
            @Override
            public int compare(PlayRecord o1, PlayRecord o2) {
                return Long.compare(o2.getInsertTime(), o1.getInsertTime());
            }
        });
        //逆序显示
        return byCommaList;
    }

    /**
     * Sorts newest first, scaling any 13-digit insert time down to seconds before comparing, so
     * millisecond and second values order together. Example: 1234567890123 becomes 1234567890,
     * which ranks level with a row stored as 1234567890, while a 10-digit value is compared as is.
     */
    public List<CachedChannel> getFavoriteChannels() {
        DataBase db = DatabaseHelper.getDatabase();
        ArrayList<CachedChannel> byCommaList = db.query(CachedChannel.class);
        Collections.sort(byCommaList, new Comparator<CachedChannel>() {
            @Override
            public int compare(CachedChannel o1, CachedChannel o2) {

                long longY1 = o1.getInsertTime();
                long longY2 = o2.getInsertTime();

                if(String.valueOf(longY1).length()==13){
                    longY1 = longY1/1000;
                }
                if(String.valueOf(longY2).length()==13){
                    longY2 = longY2/1000;
                }
                return Long.compare(longY2, longY1);
            }
        });
        //逆序显示
        return byCommaList;
    }

    /**
     * Sorts with the same 13-digit millisecond-to-second scaling as getFavoriteChannels, so
     * saveRecentChannel finds the oldest row last.
     */
    public List<ChannelListResponse2.ChannelItem> getRecentChannels() {
        DataBase db = DatabaseHelper.getDatabase();
        ArrayList<ChannelListResponse2.ChannelItem> byCommaList =
                db.query(ChannelListResponse2.ChannelItem.class);
        Collections.sort(byCommaList, new Comparator<ChannelListResponse2.ChannelItem>() {
            @Override
            public int compare(ChannelListResponse2.ChannelItem o1, ChannelListResponse2.ChannelItem o2) {
                long longY1 = o1.getInsertTime();
                long longY2 = o2.getInsertTime();

                if(String.valueOf(longY1).length()==13){
                    longY1 = longY1/1000;
                }
                if(String.valueOf(longY2).length()==13){
                    longY2 = longY2/1000;
                }
                return Long.compare(longY2, longY1);
            }
        });
        //逆序显示
        return byCommaList;
    }

    /**
     * Returns the first progress row whose "mid" matches the key, or null when there is none;
     * savePlayHistory uses it to carry over old progress.
     */
    public PlayRecord getPlayHistory(String uuid) {
        DataBase db = DatabaseHelper.getDatabase();
        ArrayList<PlayRecord> records = db.query(QueryBuilder.create(PlayRecord.class)
                .whereIn("mid", uuid));

        if (records != null && records.size() > 0) {
            return records.get(0);
        } else {
            return null;
        }
    }

    /**
     * Unsorted, in query order; saveRecord trims by the last element of this list.
     */
    public List<CachedRecord> getRecords() {
        DataBase db = DatabaseHelper.getDatabase();
        List<CachedRecord> records = db.query(CachedRecord.class);

        return records;
    }

    /**
     * True when at least one cached record matches; a null result counts as none.
     */
    public boolean hasRecord(String uuid) {
        DataBase db = DatabaseHelper.getDatabase();
        ArrayList<CachedRecord> records = db.query(QueryBuilder.create(CachedRecord.class)
                .whereIn("mid", uuid));

        return (records != null && records.size() > 0);
    }

    /**
     * Returns the first matching cached record or null, so a caller must handle the absent case.
     */
    public CachedRecord getRecord(String uuid) {
        DataBase db = DatabaseHelper.getDatabase();
        ArrayList<CachedRecord> records = db.query(QueryBuilder.create(CachedRecord.class)
                .whereIn("mid", uuid));

        if (records != null && records.size() > 0) {
            return records.get(0);
        } else {
            return null;
        }
    }
}
