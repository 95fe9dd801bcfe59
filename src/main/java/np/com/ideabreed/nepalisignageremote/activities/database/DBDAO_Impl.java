/*
 * Stores and reads the app's banner, left and right content, clock, feed, weather, user, notice
 * and news records in SQLite through Room's RoomDatabase, translating each DBDAO call into SQL.
 * The constructor builds one reusable adapter or shared statement per write operation. Each write
 * method runs its adapter inside a begin, mark-successful, end transaction, so a failure part way
 * rolls the whole call back. Blocking read methods borrow a pooled RoomSQLiteQuery, bind any
 * file-type argument, copy the cursor rows into fresh model objects and hand the query back to the
 * pool. LiveData readers instead give a Callable to the invalidation tracker, which reruns it
 * whenever the watched table changes.
 */
package np.com.ideabreed.nepalisignageremote.activities.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBLeftModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBNewsModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBNoticeModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRightModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRssModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBTimeModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBUserModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBWeather;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBWeatherData;

/**
 * Implements DBDAO against a single RoomDatabase. Every field is final and assigned once in the
 * constructor, so one instance serves any number of calls. No state is kept between calls apart
 * from the reusable statements each field holds.
 */
@SuppressWarnings("unchecked")
public final class DBDAO_Impl implements DBDAO {

    /**
     * The database that every adapter, shared statement and query below runs against. It also
     * supplies the transaction calls used by the write methods and the invalidation tracker that
     * drives the LiveData readers.
     */
    private final RoomDatabase __db;

    /**
     * Insertion adapters, one per entity. Each pairs an INSERT OR REPLACE query with a bind
     * routine that copies the model's fields into the statement's numbered slots, in the same
     * order as the column list.
     */
    private final EntityInsertionAdapter<DBBannerModel> __insertionAdapterOfDBBannerModel;

    private final EntityInsertionAdapter<DBLeftModel> __insertionAdapterOfDBLeftModel;

    private final EntityInsertionAdapter<DBRightModel> __insertionAdapterOfDBRightModel;

    private final EntityInsertionAdapter<DBTimeModel> __insertionAdapterOfDBTimeModel;

    private final EntityInsertionAdapter<DBRssModel> __insertionAdapterOfDBRssModel;

    /**
     * Writes latitude and longitude text for the weather lookup into table_weather;
     * getWeatherAddress reads the first row back.
     */
    private final EntityInsertionAdapter<DBWeather> __insertionAdapterOfDBWeather;

    /**
     * Writes the fetched forecast into db_weather_data. Its key column is named _id, unlike the id
     * used by the other tables.
     */
    private final EntityInsertionAdapter<DBWeatherData> __insertionAdapterOfDBWeatherData;

    private final EntityInsertionAdapter<DBUserModel> __insertionAdapterOfDBUserModel;

    /**
     * The notice adapter is the only insertion adapter whose id slot is not wrapped in nullif, so
     * a null id and an id of 0 are stored differently here.
     */
    private final EntityInsertionAdapter<DBNoticeModel> __insertionAdapterOfDBNoticeModel;

    private final EntityInsertionAdapter<DBNewsModel> __insertionAdapterOfDBNewsModel;

    /**
     * Deletion adapters match a row only by its id, so every other field of the model passed in is
     * ignored.
     */
    private final EntityDeletionOrUpdateAdapter<DBBannerModel> __deletionAdapterOfDBBannerModel;

    private final EntityDeletionOrUpdateAdapter<DBLeftModel> __deletionAdapterOfDBLeftModel;

    private final EntityDeletionOrUpdateAdapter<DBRightModel> __deletionAdapterOfDBRightModel;

    private final EntityDeletionOrUpdateAdapter<DBTimeModel> __deletionAdapterOfDBTimeModel;

    private final EntityDeletionOrUpdateAdapter<DBRssModel> __deletionAdapterOfDBRssModel;

    private final EntityDeletionOrUpdateAdapter<DBUserModel> __deletionAdapterOfDBUserModel;

    /**
     * Update adapters rewrite every column of the row whose id equals the model's id. Notice,
     * weather, weather data and news have no update adapter and are changed only by
     * insert-or-replace or by a bulk delete.
     */
    private final EntityDeletionOrUpdateAdapter<DBBannerModel> __updateAdapterOfDBBannerModel;

    private final EntityDeletionOrUpdateAdapter<DBLeftModel> __updateAdapterOfDBLeftModel;

    private final EntityDeletionOrUpdateAdapter<DBRightModel> __updateAdapterOfDBRightModel;

    private final EntityDeletionOrUpdateAdapter<DBTimeModel> __updateAdapterOfDBTimeModel;

    private final EntityDeletionOrUpdateAdapter<DBRssModel> __updateAdapterOfDBRssModel;

    private final EntityDeletionOrUpdateAdapter<DBUserModel> __updateAdapterOfDBUserModel;

    /**
     * Shared statements for the bulk deletes. Each empties a whole table, takes no arguments, and
     * is compiled once and then reused across calls through acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllBanner;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllLeft;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllRight;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllTime;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllRss;

    /**
     * Empties table_weather, the table that holds the stored latitude and longitude.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteWeatherAddress;

    /**
     * Empties db_weather_data, the table that holds the forecast rows.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteWeatherData;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAllUser;

    private final SharedSQLiteStatement __preparedStmtOfDeleteNoticeAll;

    /**
     * Despite its field name, this statement empties db_news_table. The feed table table_rss is
     * emptied by __preparedStmtOfDeleteAllRss instead.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRss;

    /**
     * Sets up every adapter and shared statement against the given database. Only the query text
     * and bind routines are defined here. Each statement is compiled when its adapter is first
     * acquired, so building this object runs no SQL.
     */
    public DBDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDBBannerModel = new EntityInsertionAdapter<DBBannerModel>(__db) {
            @Override
            public String createQuery() {
                // The id slot goes through nullif(?, 0). A banner with id 0 therefore sends NULL
                // as its key and leaves the key value to the table. A banner with id 7 is written
                // with key 7 and, on a clash with an existing row 7, replaces that row.
                return "INSERT OR REPLACE INTO `table_banner` (`id`,`file_id`,`file_path`,`file_name`,`time_duration`,`effect_type`,`file_type`,`fit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBBannerModel value) {
                // Slot numbers must follow the column list in createQuery. Slot 1 is id, slots 2
                // to 7 run from file_id to file_type, and slot 8 is fit. Reordering only one side
                // would write values into the wrong columns.
                stmt.bindLong(1, value.id);
                // Nullable text fields are sent as SQL NULL through bindNull instead of being
                // passed to bindString. The same null check guards every nullable field in these
                // bind routines.
                if (value.fileId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.fileId);
                }
                if (value.filePath == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.filePath);
                }
                if (value.fileName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.fileName);
                }
                // timeDuration is a boxed Integer, so an absent duration stays NULL in the column
                // instead of turning into 0.
                if (value.timeDuration == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.timeDuration);
                }
                if (value.effectType == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.effectType);
                }
                if (value.fileType == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.fileType);
                }
                // fit is a primitive boolean stored as an integer. true binds 1 and false binds 0,
                // so this path never writes NULL into fit.
                final int _tmp;
                _tmp = value.fit ? 1 : 0;
                stmt.bindLong(8, _tmp);
            }
        };
        // Writes the same eight columns as the banner adapter, but into table_left_content. id and
        // fileId are read as fields, and the rest are read through getters.
        this.__insertionAdapterOfDBLeftModel = new EntityInsertionAdapter<DBLeftModel>(__db) {
            @Override
            public String createQuery() {
                // Same nullif rule as the banner insert: an id of 0 becomes NULL in the key slot.
                return "INSERT OR REPLACE INTO `table_left_content` (`id`,`file_id`,`file_path`,`file_name`,`time_duration`,`effect_type`,`file_type`,`fit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBLeftModel value) {
                // Bind order matches the column list, with slot 1 as id and slot 8 as fit. Keep
                // both sides in step when adding a column.
                stmt.bindLong(1, value.id);
                if (value.fileId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.fileId);
                }
                if (value.getFilePath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFilePath());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileName());
                }
                if (value.getTimeDuration() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getTimeDuration());
                }
                if (value.getEffectType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEffectType());
                }
                if (value.getFileType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFileType());
                }
                final int _tmp;
                // isFit is turned into 1 or 0 before binding, because SQLite has no boolean type.
                _tmp = value.isFit() ? 1 : 0;
                stmt.bindLong(8, _tmp);
            }
        };
        // Writes the same eight-column layout into table_right_content. A right-content row can be
        // read back by any of the right-side queries below.
        this.__insertionAdapterOfDBRightModel = new EntityInsertionAdapter<DBRightModel>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 becomes NULL through nullif, exactly as in the banner and left
                // inserts.
                return "INSERT OR REPLACE INTO `table_right_content` (`id`,`file_id`,`file_path`,`file_name`,`time_duration`,`effect_type`,`file_type`,`fit`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBRightModel value) {
                stmt.bindLong(1, value.id);
                if (value.fileId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.fileId);
                }
                if (value.getFilePath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFilePath());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileName());
                }
                if (value.getTimeDuration() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getTimeDuration());
                }
                if (value.getEffectType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEffectType());
                }
                if (value.getFileType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFileType());
                }
                final int _tmp;
                _tmp = value.isFit() ? 1 : 0;
                stmt.bindLong(8, _tmp);
            }
        };
        // Writes clock records: slot 2 fills the uid column from getUserId, slot 3 holds the clock
        // text, and slot 4 holds the nullable v value.
        this.__insertionAdapterOfDBTimeModel = new EntityInsertionAdapter<DBTimeModel>(__db) {
            @Override
            public String createQuery() {
                // The column is named uid while the model accessor is getUserId. getAllTime maps
                // uid back through setUserId.
                return "INSERT OR REPLACE INTO `table_time` (`id`,`uid`,`clock`,`v`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBTimeModel value) {
                stmt.bindLong(1, value.id);
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getClock() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getClock());
                }
                // v is a boxed Integer: null is stored as NULL, and a value such as 2 is stored as
                // 2.
                if (value.getV() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getV());
                }
            }
        };
        // Writes feed rows with three columns. The key comes from getId and goes through the same
        // nullif(?, 0) rule as the other inserts.
        this.__insertionAdapterOfDBRssModel = new EntityInsertionAdapter<DBRssModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `table_rss` (`id`,`userId`,`type`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBRssModel value) {
                stmt.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                // type is read as a public field, not through a getter, while userId uses
                // getUserId.
                if (value.type == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.type);
                }
            }
        };
        // Stores the weather location. lat and lang are bound as text, so they keep whatever
        // string form the model holds instead of being converted to numbers.
        this.__insertionAdapterOfDBWeather = new EntityInsertionAdapter<DBWeather>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `table_weather` (`id`,`userId`,`lat`,`lang`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBWeather value) {
                stmt.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getLat() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLat());
                }
                if (value.getLang() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLang());
                }
            }
        };
        this.__insertionAdapterOfDBWeatherData = new EntityInsertionAdapter<DBWeatherData>(__db) {
            @Override
            public String createQuery() {
                // The key column here is _id. An id of 0 still becomes NULL through nullif, and
                // the five forecast values are all stored as text.
                return "INSERT OR REPLACE INTO `db_weather_data` (`_id`,`max_weather`,`min_weather`,`sunrise_time`,`sunset_time`,`weather_status`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBWeatherData value) {
                stmt.bindLong(1, value.getId());
                if (value.getMaxWeather() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMaxWeather());
                }
                if (value.getMinWeather() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMinWeather());
                }
                if (value.getSunriseTime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSunriseTime());
                }
                if (value.getSunsetTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSunsetTime());
                }
                if (value.getWeatherStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getWeatherStatus());
                }
            }
        };
        // Writes the user record into eight columns, with id from getId and the remaining fields
        // from getters.
        this.__insertionAdapterOfDBUserModel = new EntityInsertionAdapter<DBUserModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `table_user` (`id`,`name`,`address`,`username`,`password`,`userType`,`created`,`__v`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBUserModel value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAddress());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserName());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPassword());
                }
                if (value.getUserType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserType());
                }
                if (value.getCreated() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreated());
                }
                // __v is bound with bindLong and no null check, so getV must yield a number. The
                // read in getuserDetails likewise treats __v as a plain int.
                stmt.bindLong(8, value.getV());
            }
        };
        // Notice ids are boxed Integers bound without nullif. A null id sends NULL to the key,
        // while an id of 0 is written as a real key of 0.
        this.__insertionAdapterOfDBNoticeModel = new EntityInsertionAdapter<DBNoticeModel>(__db) {
            @Override
            public String createQuery() {
                // Example: a notice with id null stores NULL in the key slot. A notice with id 0
                // is written with key 0 and, under INSERT OR REPLACE, overwrites any row already
                // keyed 0.
                return "INSERT OR REPLACE INTO `db_notices_table` (`id`,`notice_id`,`uId`,`time`,`text`,`effect`,`fit`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBNoticeModel value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getNoticeId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNoticeId());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
                // The column is named time while the model accessor is getTimeDuration. Reads map
                // the time column back through setTimeDuration.
                if (value.getTimeDuration() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getTimeDuration());
                }
                if (value.getText() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getText());
                }
                if (value.getEffect() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEffect());
                }
                // Notice fit is a three-state Boolean: null binds NULL, true binds 1 and false
                // binds 0. The notice readers decode the column the same way, so all three states
                // round-trip.
                final Integer _tmp;
                _tmp = value.getFit() == null ? null : (value.getFit() ? 1 : 0);
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp);
                }
            }
        };
        // Writes news rows with two columns. news_data holds the whole feed payload as a single
        // string taken from getNewsFeedData.
        this.__insertionAdapterOfDBNewsModel = new EntityInsertionAdapter<DBNewsModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `db_news_table` (`id`,`news_data`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBNewsModel value) {
                stmt.bindLong(1, value.getId());
                if (value.getNewsFeedData() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNewsFeedData());
                }
            }
        };
        // Deletes the banner row keyed by the model's id. A model whose id matches no row deletes
        // nothing and raises no error.
        this.__deletionAdapterOfDBBannerModel = new EntityDeletionOrUpdateAdapter<DBBannerModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_banner` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBBannerModel value) {
                // Only the key is bound. A model whose other fields are stale still removes the
                // row whose id it carries.
                stmt.bindLong(1, value.id);
            }
        };
        // Removes one row from table_left_content by id. Every other field of the model is
        // ignored.
        this.__deletionAdapterOfDBLeftModel = new EntityDeletionOrUpdateAdapter<DBLeftModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_left_content` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBLeftModel value) {
                stmt.bindLong(1, value.id);
            }
        };
        // Removes one row from table_right_content, again matching on id alone.
        this.__deletionAdapterOfDBRightModel = new EntityDeletionOrUpdateAdapter<DBRightModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_right_content` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBRightModel value) {
                stmt.bindLong(1, value.id);
            }
        };
        // Removes one clock row by id. The uid, clock and v values play no part in the match.
        this.__deletionAdapterOfDBTimeModel = new EntityDeletionOrUpdateAdapter<DBTimeModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_time` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBTimeModel value) {
                stmt.bindLong(1, value.id);
            }
        };
        // Removes one feed row, with the key taken through getId.
        this.__deletionAdapterOfDBRssModel = new EntityDeletionOrUpdateAdapter<DBRssModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_rss` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBRssModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Removes the user row whose key equals getId.
        this.__deletionAdapterOfDBUserModel = new EntityDeletionOrUpdateAdapter<DBUserModel>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `table_user` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBUserModel value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // UPDATE OR ABORT overwrites all eight banner columns of the row keyed by the model's id.
        // If no row has that id, nothing changes and no error is raised. If a constraint fails,
        // ABORT undoes this statement and the exception reaches the caller, which then rolls back
        // the transaction.
        this.__updateAdapterOfDBBannerModel = new EntityDeletionOrUpdateAdapter<DBBannerModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `table_banner` SET `id` = ?,`file_id` = ?,`file_path` = ?,`file_name` = ?,`time_duration` = ?,`effect_type` = ?,`file_type` = ?,`fit` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBBannerModel value) {
                stmt.bindLong(1, value.id);
                if (value.fileId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.fileId);
                }
                if (value.filePath == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.filePath);
                }
                if (value.fileName == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.fileName);
                }
                if (value.timeDuration == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.timeDuration);
                }
                if (value.effectType == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.effectType);
                }
                if (value.fileType == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.fileType);
                }
                final int _tmp;
                _tmp = value.fit ? 1 : 0;
                stmt.bindLong(8, _tmp);
                // Slot 9 feeds the WHERE clause. Because slots 1 and 9 both come from value.id,
                // the key is rewritten with its own value and never moves.
                stmt.bindLong(9, value.id);
            }
        };
        // Updates every column of the left-content row whose id equals the model's id. A missing
        // row means zero rows changed.
        this.__updateAdapterOfDBLeftModel = new EntityDeletionOrUpdateAdapter<DBLeftModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `table_left_content` SET `id` = ?,`file_id` = ?,`file_path` = ?,`file_name` = ?,`time_duration` = ?,`effect_type` = ?,`file_type` = ?,`fit` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBLeftModel value) {
                stmt.bindLong(1, value.id);
                if (value.fileId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.fileId);
                }
                if (value.getFilePath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFilePath());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileName());
                }
                if (value.getTimeDuration() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getTimeDuration());
                }
                if (value.getEffectType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEffectType());
                }
                if (value.getFileType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFileType());
                }
                final int _tmp;
                _tmp = value.isFit() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                // The same id drives the SET of slot 1 and the WHERE of slot 9.
                stmt.bindLong(9, value.id);
            }
        };
        // Updates every column of the right-content row matching the model's id, with the same
        // ABORT conflict handling.
        this.__updateAdapterOfDBRightModel = new EntityDeletionOrUpdateAdapter<DBRightModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `table_right_content` SET `id` = ?,`file_id` = ?,`file_path` = ?,`file_name` = ?,`time_duration` = ?,`effect_type` = ?,`file_type` = ?,`fit` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBRightModel value) {
                stmt.bindLong(1, value.id);
                if (value.fileId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.fileId);
                }
                if (value.getFilePath() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFilePath());
                }
                if (value.getFileName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFileName());
                }
                if (value.getTimeDuration() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getTimeDuration());
                }
                if (value.getEffectType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getEffectType());
                }
                if (value.getFileType() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getFileType());
                }
                final int _tmp;
                _tmp = value.isFit() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                // Slot 9 is the WHERE key and must equal slot 1 for the update to find the row it
                // rewrites.
                stmt.bindLong(9, value.id);
            }
        };
        // Updates the clock row keyed by id. There are five slots: four SET values and the key
        // again for the WHERE.
        this.__updateAdapterOfDBTimeModel = new EntityDeletionOrUpdateAdapter<DBTimeModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `table_time` SET `id` = ?,`uid` = ?,`clock` = ?,`v` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBTimeModel value) {
                stmt.bindLong(1, value.id);
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.getClock() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getClock());
                }
                if (value.getV() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getV());
                }
                // Slot 5 repeats the id so the WHERE targets the same row the SET writes.
                stmt.bindLong(5, value.id);
            }
        };
        // Updates a feed row, with four slots: id, userId, type, and the id again in slot 4 for
        // the WHERE.
        this.__updateAdapterOfDBRssModel = new EntityDeletionOrUpdateAdapter<DBRssModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `table_rss` SET `id` = ?,`userId` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBRssModel value) {
                stmt.bindLong(1, value.getId());
                if (value.getUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUserId());
                }
                if (value.type == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.type);
                }
                stmt.bindLong(4, value.getId());
            }
        };
        // Updates the user row keyed by getId. Slot 8 carries __v and slot 9 repeats the id for
        // the WHERE.
        this.__updateAdapterOfDBUserModel = new EntityDeletionOrUpdateAdapter<DBUserModel>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `table_user` SET `id` = ?,`name` = ?,`address` = ?,`username` = ?,`password` = ?,`userType` = ?,`created` = ?,`__v` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DBUserModel value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAddress());
                }
                if (value.getUserName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserName());
                }
                if (value.getPassword() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPassword());
                }
                if (value.getUserType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserType());
                }
                if (value.getCreated() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCreated());
                }
                stmt.bindLong(8, value.getV());
                stmt.bindLong(9, value.getId());
            }
        };
        // Has no WHERE clause, so every banner row is removed whatever its file_type.
        this.__preparedStmtOfDeleteAllBanner = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table_banner";
                return _query;
            }
        };
        // Removes every row of table_left_content in one statement.
        this.__preparedStmtOfDeleteAllLeft = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table_left_content";
                return _query;
            }
        };
        // Removes every row of table_right_content.
        this.__preparedStmtOfDeleteAllRight = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table_right_content";
                return _query;
            }
        };
        // Removes every clock row.
        this.__preparedStmtOfDeleteAllTime = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table_time";
                return _query;
            }
        };
        // Removes every feed row from table_rss.
        this.__preparedStmtOfDeleteAllRss = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table_rss";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteWeatherAddress = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE  FROM table_weather";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteWeatherData = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM db_weather_data";
                return _query;
            }
        };
        // Removes every stored user. Afterwards getuserDetails returns null until a user is
        // inserted again.
        this.__preparedStmtOfDeleteAllUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM table_user";
                return _query;
            }
        };
        // Removes every notice. Observers of getAllNotice are then given an empty list.
        this.__preparedStmtOfDeleteNoticeAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM db_notices_table";
                return _query;
            }
        };
        // Empties db_news_table, the same table that insertData fills and getNews reads.
        this.__preparedStmtOfDeleteRss = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM db_news_table";
                return _query;
            }
        };
    }

    /**
     * Inserts any number of banner rows in one transaction. If one row throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back the rows already written.
     * A call with no arguments opens and commits an empty transaction.
     */
    @Override
    public void insertAllBanner(DBBannerModel... banner) {
        // Throws if this blocking call is made inside a suspending transaction. The same check
        // opens every write and query method that runs on the caller's thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDBBannerModel.insert(banner);
            // Marks the transaction for commit. It is only reached when the insert above returned
            // normally, so a failure leaves the transaction unmarked.
            __db.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction always ends: it commits if marked, and otherwise
            // rolls back and lets the exception propagate.
            __db.endTransaction();
        }
    }

    /**
     * Inserts left-content rows as one unit, all or none. The parameter is named banner but
     * carries DBLeftModel values.
     */
    @Override
    public void insertAllLeft(DBLeftModel... banner) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDBLeftModel.insert(banner);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts right-content rows as one unit. Each row with id 0 gets a key from the table, and a
     * row with a nonzero id replaces any row with the same key.
     */
    @Override
    public void insertAllRight(DBRightModel... banner) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDBRightModel.insert(banner);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts clock rows atomically. A clash on a key replaces the older row instead of failing.
     */
    @Override
    public void insertAllTime(DBTimeModel... times) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDBTimeModel.insert(times);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts feed rows in a single transaction. getAllRssLive observers are notified after the
     * commit.
     */
    @Override
    public void insertAllRss(DBRssModel... rss) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDBRssModel.insert(rss);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Accepts several weather locations in one call, but getWeatherAddress only returns the first
     * row the query yields.
     */
    @Override
    public void insertWeatherAddress(DBWeather... weather) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDBWeather.insert(weather);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts forecast rows atomically. getWeatherData later returns only the first of them, while
     * getAllWeatherData returns them all.
     */
    @Override
    public void insertDataWeather(DBWeatherData... weatherData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDBWeatherData.insert(weatherData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts one user in its own transaction. A user saved again with the same nonzero id
     * overwrites the earlier row through REPLACE.
     */
    @Override
    public void insertUser(DBUserModel userModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDBUserModel.insert(userModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts notices as one unit. Because notice ids skip nullif, a notice with id 0 lands on key
     * 0 instead of getting a new key.
     */
    @Override
    public void insertNotice(DBNoticeModel... noticeModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDBNoticeModel.insert(noticeModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts news rows all or nothing. The method is named insertData while its target is
     * db_news_table.
     */
    @Override
    public void insertData(DBNewsModel... dbNewsModels) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDBNewsModel.insert(dbNewsModels);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deletes at most the one banner row keyed by banner.id, wrapped in its own transaction.
     */
    @Override
    public void deleteBanner(DBBannerModel banner) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the single model and runs the delete. If it throws, the transaction is
            // left unmarked and rolls back.
            __deletionAdapterOfDBBannerModel.handle(banner);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes one left-content row by id. The parameter name banner is reused, but the model type
     * is DBLeftModel.
     */
    @Override
    public void deleteLeftContent(DBLeftModel banner) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDBLeftModel.handle(banner);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes one right-content row by id in its own transaction.
     */
    @Override
    public void deleteRightContent(DBRightModel banner) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDBRightModel.handle(banner);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the clock row matching times.id. A missing row is a silent no-op.
     */
    @Override
    public void deleteTime(DBTimeModel times) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDBTimeModel.handle(times);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes one feed row by getId. Compare deleteAllRss, which clears the whole table, and
     * deleteRss, which clears news.
     */
    @Override
    public void deleteRss(DBRssModel rss) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDBRssModel.handle(rss);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Removes the user row matching getId. It does not touch any other table.
     */
    @Override
    public void deleteUser(DBUserModel userModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDBUserModel.handle(userModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the banner row that has banner.id. If no such row exists, nothing is written and no
     * insert happens, unlike insertAllBanner.
     */
    @Override
    public void updateBanner(DBBannerModel banner) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDBBannerModel.handle(banner);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the left-content row matching the model's id, all fields at once.
     */
    @Override
    public void updateLeft(DBLeftModel banner) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDBLeftModel.handle(banner);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the right-content row matching the model's id, with ABORT on a constraint conflict.
     */
    @Override
    public void updateRight(DBRightModel banner) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDBRightModel.handle(banner);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the clock row keyed by times.id, including a v that may be null.
     */
    @Override
    public void updateTime(DBTimeModel times) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDBTimeModel.handle(times);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the feed row keyed by rss.getId.
     */
    @Override
    public void updateRss(DBRssModel rss) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDBRssModel.handle(rss);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Rewrites the stored user row keyed by getId, including its __v counter.
     */
    @Override
    public void updateUser(DBUserModel userModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDBUserModel.handle(userModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties table_banner. The shared statement is acquired before the transaction begins and
     * released only after the transaction ends, so it is returned for reuse whether the delete
     * commits or rolls back.
     */
    @Override
    public void deleteAllBanner() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllBanner.acquire();
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of removed rows, but that count is discarded
            // because the method returns void.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction. Without it the shared statement would stay
            // marked in use, and later calls would have to compile fresh copies.
            __preparedStmtOfDeleteAllBanner.release(_stmt);
        }
    }

    /**
     * Empties table_left_content using the same acquire, transaction, release order.
     */
    @Override
    public void deleteAllLeft() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllLeft.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllLeft.release(_stmt);
        }
    }

    /**
     * Empties table_right_content. An empty table makes this a harmless no-op.
     */
    @Override
    public void deleteAllRight() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRight.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllRight.release(_stmt);
        }
    }

    /**
     * Removes every clock row in one transaction.
     */
    @Override
    public void deleteAllTime() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTime.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllTime.release(_stmt);
        }
    }

    /**
     * Removes every row of table_rss.
     */
    @Override
    public void deleteAllRss() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRss.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllRss.release(_stmt);
        }
    }

    /**
     * Clears the stored weather location. Afterwards getWeatherAddress returns null.
     */
    @Override
    public void deleteWeatherAddress() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeatherAddress.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteWeatherAddress.release(_stmt);
        }
    }

    /**
     * Clears all forecast rows. Afterwards getWeatherData returns null and getAllWeatherData
     * returns an empty list.
     */
    @Override
    public void deleteWeatherData() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWeatherData.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteWeatherData.release(_stmt);
        }
    }

    /**
     * Removes every user record in one statement.
     */
    @Override
    public void deleteAllUser() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUser.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllUser.release(_stmt);
        }
    }

    /**
     * Clears db_notices_table. LiveData observers of notices then recompute.
     */
    @Override
    public void deleteNoticeAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNoticeAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNoticeAll.release(_stmt);
        }
    }

    /**
     * Empties db_news_table, despite the name: after this call getNews returns an empty list while
     * the table_rss rows are kept.
     */
    @Override
    public void deleteRss() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRss.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRss.release(_stmt);
        }
    }

    /**
     * Returns the banner rows whose file_type equals the argument. There is no ORDER BY, so the
     * order is whatever SQLite yields. A null argument binds NULL, and because file_type = NULL is
     * never true in SQL, it returns an empty list rather than the untyped rows.
     */
    @Override
    public List<DBBannerModel> getAllBannerWith(String file_type) {
        final String _sql = "SELECT * FROM table_banner WHERE file_type =?";
        // Borrows a pooled query sized for one placeholder. It must go back through release in the
        // finally block, or the pool entry is lost.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (file_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, file_type);
        }
        __db.assertNotSuspendingTransaction();
        // false asks for the live cursor rather than an in-memory copy, and null means no
        // cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a renamed column fails here instead of filling the
            // wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "time_duration");
            final int _cursorIndexOfEffectType = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_type");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _cursorIndexOfFit = CursorUtil.getColumnIndexOrThrow(_cursor, "fit");
            // Sized from the row count. An empty result yields an empty list, never null.
            final List<DBBannerModel> _result = new ArrayList<DBBannerModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DBBannerModel _item;
                _item = new DBBannerModel();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.fileId = _cursor.getString(_cursorIndexOfFileId);
                _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.fileName = _cursor.getString(_cursorIndexOfFileName);
                // A NULL duration stays null instead of being read as a number.
                if (_cursor.isNull(_cursorIndexOfTimeDuration)) {
                    _item.timeDuration = null;
                } else {
                    _item.timeDuration = _cursor.getInt(_cursorIndexOfTimeDuration);
                }
                _item.effectType = _cursor.getString(_cursorIndexOfEffectType);
                _item.fileType = _cursor.getString(_cursorIndexOfFileType);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFit);
                // Any nonzero stored value counts as true: 1 gives true and 0 gives false,
                // matching how the insert adapter wrote it.
                _item.fit = _tmp != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool on every path, including
            // when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every banner row sorted by id ascending, so rows come back in insertion-key order
     * when the keys were assigned by the table.
     */
    @Override
    public List<DBBannerModel> getAllBanner() {
        final String _sql = "SELECT * FROM table_banner ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "time_duration");
            final int _cursorIndexOfEffectType = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_type");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _cursorIndexOfFit = CursorUtil.getColumnIndexOrThrow(_cursor, "fit");
            final List<DBBannerModel> _result = new ArrayList<DBBannerModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DBBannerModel _item;
                _item = new DBBannerModel();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.fileId = _cursor.getString(_cursorIndexOfFileId);
                _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.fileName = _cursor.getString(_cursorIndexOfFileName);
                if (_cursor.isNull(_cursorIndexOfTimeDuration)) {
                    _item.timeDuration = null;
                } else {
                    _item.timeDuration = _cursor.getInt(_cursorIndexOfTimeDuration);
                }
                _item.effectType = _cursor.getString(_cursorIndexOfEffectType);
                _item.fileType = _cursor.getString(_cursorIndexOfFileType);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFit);
                _item.fit = _tmp != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a LiveData that runs the filtered query when observed and reruns it after each write
     * to table_banner. The file type is bound once here, so it stays fixed for this LiveData's
     * lifetime. A null type yields an empty list, as in getAllBannerWith.
     */
    @Override
    public LiveData<List<DBBannerModel>> getAllBannerLive(String filetType) {
        final String _sql = "SELECT * FROM table_banner WHERE file_type=? ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (filetType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filetType);
        }
        // The array lists the tables being watched: a write to table_banner triggers a recompute,
        // and writes to other tables do not. false means the query is not wrapped in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_banner"}, false, new Callable<List<DBBannerModel>>() {
            @Override
            public List<DBBannerModel> call() throws Exception {
                // No assertNotSuspendingTransaction here, unlike the blocking reads; call is run
                // by the LiveData machinery rather than directly on the caller's thread.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
                    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "time_duration");
                    final int _cursorIndexOfEffectType = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_type");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    final int _cursorIndexOfFit = CursorUtil.getColumnIndexOrThrow(_cursor, "fit");
                    final List<DBBannerModel> _result = new ArrayList<DBBannerModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DBBannerModel _item;
                        _item = new DBBannerModel();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.fileId = _cursor.getString(_cursorIndexOfFileId);
                        _item.filePath = _cursor.getString(_cursorIndexOfFilePath);
                        _item.fileName = _cursor.getString(_cursorIndexOfFileName);
                        if (_cursor.isNull(_cursorIndexOfTimeDuration)) {
                            _item.timeDuration = null;
                        } else {
                            _item.timeDuration = _cursor.getInt(_cursorIndexOfTimeDuration);
                        }
                        _item.effectType = _cursor.getString(_cursorIndexOfEffectType);
                        _item.fileType = _cursor.getString(_cursorIndexOfFileType);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFit);
                        _item.fit = _tmp != 0;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed, not the statement, because call runs again on
                    // every invalidation and needs the bound query each time.
                    _cursor.close();
                }
            }

            // Returns the pooled query once this Callable is garbage-collected, which is the only
            // place the LiveData path releases it.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns left-content rows with the given file type, in no fixed order. A null type returns
     * an empty list.
     */
    @Override
    public List<DBLeftModel> getAllLeftWith(String fileType) {
        final String _sql = "SELECT * FROM table_left_content WHERE file_type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fileType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fileType);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "time_duration");
            final int _cursorIndexOfEffectType = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_type");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _cursorIndexOfFit = CursorUtil.getColumnIndexOrThrow(_cursor, "fit");
            final List<DBLeftModel> _result = new ArrayList<DBLeftModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DBLeftModel _item;
                _item = new DBLeftModel();
                // id and fileId are set as fields, and the remaining values go through setters.
                // Keep this in step with the accessors the model exposes.
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.fileId = _cursor.getString(_cursorIndexOfFileId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final Integer _tmpTimeDuration;
                if (_cursor.isNull(_cursorIndexOfTimeDuration)) {
                    _tmpTimeDuration = null;
                } else {
                    _tmpTimeDuration = _cursor.getInt(_cursorIndexOfTimeDuration);
                }
                _item.setTimeDuration(_tmpTimeDuration);
                final String _tmpEffectType;
                _tmpEffectType = _cursor.getString(_cursorIndexOfEffectType);
                _item.setEffectType(_tmpEffectType);
                final String _tmpFileType;
                _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                _item.setFileType(_tmpFileType);
                final boolean _tmpFit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFit);
                // Decodes fit by comparing with zero, so a stored 1 becomes true.
                _tmpFit = _tmp != 0;
                _item.setFit(_tmpFit);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns all left-content rows ordered by id ascending. An empty table gives an empty list.
     */
    @Override
    public List<DBLeftModel> getAllLeftContent() {
        final String _sql = "SELECT * FROM table_left_content ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "time_duration");
            final int _cursorIndexOfEffectType = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_type");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _cursorIndexOfFit = CursorUtil.getColumnIndexOrThrow(_cursor, "fit");
            final List<DBLeftModel> _result = new ArrayList<DBLeftModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DBLeftModel _item;
                _item = new DBLeftModel();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.fileId = _cursor.getString(_cursorIndexOfFileId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final Integer _tmpTimeDuration;
                if (_cursor.isNull(_cursorIndexOfTimeDuration)) {
                    _tmpTimeDuration = null;
                } else {
                    _tmpTimeDuration = _cursor.getInt(_cursorIndexOfTimeDuration);
                }
                _item.setTimeDuration(_tmpTimeDuration);
                final String _tmpEffectType;
                _tmpEffectType = _cursor.getString(_cursorIndexOfEffectType);
                _item.setEffectType(_tmpEffectType);
                final String _tmpFileType;
                _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                _item.setFileType(_tmpFileType);
                final boolean _tmpFit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFit);
                _tmpFit = _tmp != 0;
                _item.setFit(_tmpFit);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData of left-content rows with one file type, ordered by id. It recomputes after every
     * write to table_left_content.
     */
    @Override
    public LiveData<List<DBLeftModel>> getAllLeftContentLive(String fileType) {
        final String _sql = "SELECT * FROM table_left_content where file_type = ? ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fileType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fileType);
        }
        // Only table_left_content is watched, so changes to the right or banner tables do not
        // refresh this list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_left_content"}, false, new Callable<List<DBLeftModel>>() {
            @Override
            public List<DBLeftModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
                    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "time_duration");
                    final int _cursorIndexOfEffectType = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_type");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    final int _cursorIndexOfFit = CursorUtil.getColumnIndexOrThrow(_cursor, "fit");
                    final List<DBLeftModel> _result = new ArrayList<DBLeftModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DBLeftModel _item;
                        _item = new DBLeftModel();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.fileId = _cursor.getString(_cursorIndexOfFileId);
                        final String _tmpFilePath;
                        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        _item.setFilePath(_tmpFilePath);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        _item.setFileName(_tmpFileName);
                        final Integer _tmpTimeDuration;
                        if (_cursor.isNull(_cursorIndexOfTimeDuration)) {
                            _tmpTimeDuration = null;
                        } else {
                            _tmpTimeDuration = _cursor.getInt(_cursorIndexOfTimeDuration);
                        }
                        _item.setTimeDuration(_tmpTimeDuration);
                        final String _tmpEffectType;
                        _tmpEffectType = _cursor.getString(_cursorIndexOfEffectType);
                        _item.setEffectType(_tmpEffectType);
                        final String _tmpFileType;
                        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        _item.setFileType(_tmpFileType);
                        final boolean _tmpFit;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFit);
                        _tmpFit = _tmp != 0;
                        _item.setFit(_tmpFit);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The statement stays bound for later reruns; the finalize below releases it.
                    _cursor.close();
                }
            }

            // Hands the query back to the pool when the Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every right-content row ordered by id ascending, ignoring file type.
     */
    @Override
    public List<DBRightModel> getAllRight() {
        final String _sql = "SELECT * FROM table_right_content ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "time_duration");
            final int _cursorIndexOfEffectType = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_type");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _cursorIndexOfFit = CursorUtil.getColumnIndexOrThrow(_cursor, "fit");
            final List<DBRightModel> _result = new ArrayList<DBRightModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DBRightModel _item;
                _item = new DBRightModel();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.fileId = _cursor.getString(_cursorIndexOfFileId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final Integer _tmpTimeDuration;
                if (_cursor.isNull(_cursorIndexOfTimeDuration)) {
                    _tmpTimeDuration = null;
                } else {
                    _tmpTimeDuration = _cursor.getInt(_cursorIndexOfTimeDuration);
                }
                _item.setTimeDuration(_tmpTimeDuration);
                final String _tmpEffectType;
                _tmpEffectType = _cursor.getString(_cursorIndexOfEffectType);
                _item.setEffectType(_tmpEffectType);
                final String _tmpFileType;
                _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                _item.setFileType(_tmpFileType);
                final boolean _tmpFit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFit);
                _tmpFit = _tmp != 0;
                _item.setFit(_tmpFit);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns right-content rows with the given type. Unlike the banner and left variants, this
     * filtered read is ordered by id. A null type gives an empty list.
     */
    @Override
    public List<DBRightModel> getAllRightWith(String filetType) {
        final String _sql = "SELECT * FROM table_right_content WHERE file_type =? ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (filetType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filetType);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
            final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "time_duration");
            final int _cursorIndexOfEffectType = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_type");
            final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _cursorIndexOfFit = CursorUtil.getColumnIndexOrThrow(_cursor, "fit");
            final List<DBRightModel> _result = new ArrayList<DBRightModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DBRightModel _item;
                _item = new DBRightModel();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.fileId = _cursor.getString(_cursorIndexOfFileId);
                final String _tmpFilePath;
                _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                _item.setFilePath(_tmpFilePath);
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                _item.setFileName(_tmpFileName);
                final Integer _tmpTimeDuration;
                if (_cursor.isNull(_cursorIndexOfTimeDuration)) {
                    _tmpTimeDuration = null;
                } else {
                    _tmpTimeDuration = _cursor.getInt(_cursorIndexOfTimeDuration);
                }
                _item.setTimeDuration(_tmpTimeDuration);
                final String _tmpEffectType;
                _tmpEffectType = _cursor.getString(_cursorIndexOfEffectType);
                _item.setEffectType(_tmpEffectType);
                final String _tmpFileType;
                _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                _item.setFileType(_tmpFileType);
                final boolean _tmpFit;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfFit);
                _tmpFit = _tmp != 0;
                _item.setFit(_tmpFit);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData of right-content rows with the given type, sorted by id. It refreshes after each
     * change to table_right_content.
     */
    @Override
    public LiveData<List<DBRightModel>> getAllRightLive(String fileType) {
        final String _sql = "SELECT * FROM table_right_content WHERE file_type =? ORDER BY id ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (fileType == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, fileType);
        }
        // Watches only table_right_content, and the Callable below rebuilds the whole list on each
        // change.
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_right_content"}, false, new Callable<List<DBRightModel>>() {
            @Override
            public List<DBRightModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
                    final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
                    final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "time_duration");
                    final int _cursorIndexOfEffectType = CursorUtil.getColumnIndexOrThrow(_cursor, "effect_type");
                    final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
                    final int _cursorIndexOfFit = CursorUtil.getColumnIndexOrThrow(_cursor, "fit");
                    final List<DBRightModel> _result = new ArrayList<DBRightModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DBRightModel _item;
                        _item = new DBRightModel();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        _item.fileId = _cursor.getString(_cursorIndexOfFileId);
                        final String _tmpFilePath;
                        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                        _item.setFilePath(_tmpFilePath);
                        final String _tmpFileName;
                        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                        _item.setFileName(_tmpFileName);
                        final Integer _tmpTimeDuration;
                        if (_cursor.isNull(_cursorIndexOfTimeDuration)) {
                            _tmpTimeDuration = null;
                        } else {
                            _tmpTimeDuration = _cursor.getInt(_cursorIndexOfTimeDuration);
                        }
                        _item.setTimeDuration(_tmpTimeDuration);
                        final String _tmpEffectType;
                        _tmpEffectType = _cursor.getString(_cursorIndexOfEffectType);
                        _item.setEffectType(_tmpEffectType);
                        final String _tmpFileType;
                        _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                        _item.setFileType(_tmpFileType);
                        final boolean _tmpFit;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfFit);
                        _tmpFit = _tmp != 0;
                        _item.setFit(_tmpFit);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when the Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * LiveData of every clock row, in no fixed order. It is recomputed whenever table_time is
     * written.
     */
    @Override
    public LiveData<List<DBTimeModel>> getAllTimeLive() {
        final String _sql = "SELECT * FROM table_time";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_time"}, false, new Callable<List<DBTimeModel>>() {
            @Override
            public List<DBTimeModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    // The uid column feeds setUserId, mirroring how the insert adapter wrote
                    // getUserId into uid.
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
                    final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
                    final List<DBTimeModel> _result = new ArrayList<DBTimeModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DBTimeModel _item;
                        _item = new DBTimeModel();
                        _item.id = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final String _tmpClock;
                        _tmpClock = _cursor.getString(_cursorIndexOfClock);
                        _item.setClock(_tmpClock);
                        final Integer _tmpV;
                        // v is nullable, so a NULL column is passed on as null instead of a
                        // number.
                        if (_cursor.isNull(_cursorIndexOfV)) {
                            _tmpV = null;
                        } else {
                            _tmpV = _cursor.getInt(_cursorIndexOfV);
                        }
                        _item.setV(_tmpV);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Returns the pooled query once this Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking read of every clock row, with no ORDER BY. An empty table gives an empty list.
     */
    @Override
    public List<DBTimeModel> getAllTime() {
        final String _sql = "SELECT * FROM table_time";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfClock = CursorUtil.getColumnIndexOrThrow(_cursor, "clock");
            final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "v");
            final List<DBTimeModel> _result = new ArrayList<DBTimeModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DBTimeModel _item;
                _item = new DBTimeModel();
                _item.id = _cursor.getInt(_cursorIndexOfId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final String _tmpClock;
                _tmpClock = _cursor.getString(_cursorIndexOfClock);
                _item.setClock(_tmpClock);
                final Integer _tmpV;
                if (_cursor.isNull(_cursorIndexOfV)) {
                    _tmpV = null;
                } else {
                    _tmpV = _cursor.getInt(_cursorIndexOfV);
                }
                _item.setV(_tmpV);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every feed row, in no fixed order, with id set through setId and type written
     * straight to the field.
     */
    @Override
    public List<DBRssModel> getAllRss() {
        final String _sql = "SELECT * FROM table_rss";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final List<DBRssModel> _result = new ArrayList<DBRssModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DBRssModel _item;
                _item = new DBRssModel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                _item.type = _cursor.getString(_cursorIndexOfType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData of every feed row, refreshed after each write to table_rss, including the bulk
     * clear by deleteAllRss.
     */
    @Override
    public LiveData<List<DBRssModel>> getAllRssLive() {
        final String _sql = "SELECT * FROM table_rss";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"table_rss"}, false, new Callable<List<DBRssModel>>() {
            @Override
            public List<DBRssModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final List<DBRssModel> _result = new ArrayList<DBRssModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DBRssModel _item;
                        _item = new DBRssModel();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        _item.type = _cursor.getString(_cursorIndexOfType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when this Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the first weather-location row or null. With no WHERE and no ORDER BY, which row
     * comes first is not fixed when several are stored.
     */
    @Override
    public DBWeather getWeatherAddress() {
        final String _sql = "SELECT * FROM table_weather";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "lang");
            final DBWeather _result;
            // moveToFirst is false on an empty table, which leads to the null return, so callers
            // must check for null. Rows after the first are ignored.
            if(_cursor.moveToFirst()) {
                _result = new DBWeather();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _result.setUserId(_tmpUserId);
                final String _tmpLat;
                _tmpLat = _cursor.getString(_cursorIndexOfLat);
                _result.setLat(_tmpLat);
                final String _tmpLang;
                _tmpLang = _cursor.getString(_cursorIndexOfLang);
                _result.setLang(_tmpLang);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every forecast row in no fixed order, with the key read from the _id column.
     */
    @Override
    public List<DBWeatherData> getAllWeatherData() {
        final String _sql = "SELECT * FROM db_weather_data";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The forecast table's key column is _id, matching the insert adapter's column list
            // rather than the id used elsewhere.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfMaxWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "max_weather");
            final int _cursorIndexOfMinWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "min_weather");
            final int _cursorIndexOfSunriseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise_time");
            final int _cursorIndexOfSunsetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sunset_time");
            final int _cursorIndexOfWeatherStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_status");
            final List<DBWeatherData> _result = new ArrayList<DBWeatherData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DBWeatherData _item;
                _item = new DBWeatherData();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpMaxWeather;
                _tmpMaxWeather = _cursor.getString(_cursorIndexOfMaxWeather);
                _item.setMaxWeather(_tmpMaxWeather);
                final String _tmpMinWeather;
                _tmpMinWeather = _cursor.getString(_cursorIndexOfMinWeather);
                _item.setMinWeather(_tmpMinWeather);
                final String _tmpSunriseTime;
                _tmpSunriseTime = _cursor.getString(_cursorIndexOfSunriseTime);
                _item.setSunriseTime(_tmpSunriseTime);
                final String _tmpSunsetTime;
                _tmpSunsetTime = _cursor.getString(_cursorIndexOfSunsetTime);
                _item.setSunsetTime(_tmpSunsetTime);
                final String _tmpWeatherStatus;
                _tmpWeatherStatus = _cursor.getString(_cursorIndexOfWeatherStatus);
                _item.setWeatherStatus(_tmpWeatherStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first forecast row, or null when db_weather_data is empty. Any further rows are
     * ignored.
     */
    @Override
    public DBWeatherData getWeatherData() {
        final String _sql = "SELECT * FROM db_weather_data";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfMaxWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "max_weather");
            final int _cursorIndexOfMinWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "min_weather");
            final int _cursorIndexOfSunriseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise_time");
            final int _cursorIndexOfSunsetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sunset_time");
            final int _cursorIndexOfWeatherStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "weather_status");
            final DBWeatherData _result;
            if(_cursor.moveToFirst()) {
                _result = new DBWeatherData();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpMaxWeather;
                _tmpMaxWeather = _cursor.getString(_cursorIndexOfMaxWeather);
                _result.setMaxWeather(_tmpMaxWeather);
                final String _tmpMinWeather;
                _tmpMinWeather = _cursor.getString(_cursorIndexOfMinWeather);
                _result.setMinWeather(_tmpMinWeather);
                final String _tmpSunriseTime;
                _tmpSunriseTime = _cursor.getString(_cursorIndexOfSunriseTime);
                _result.setSunriseTime(_tmpSunriseTime);
                final String _tmpSunsetTime;
                _tmpSunsetTime = _cursor.getString(_cursorIndexOfSunsetTime);
                _result.setSunsetTime(_tmpSunsetTime);
                final String _tmpWeatherStatus;
                _tmpWeatherStatus = _cursor.getString(_cursorIndexOfWeatherStatus);
                _result.setWeatherStatus(_tmpWeatherStatus);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first user row, or null when table_user is empty. If more than one user is
     * stored, only the first one read is returned.
     */
    @Override
    public DBUserModel getuserDetails() {
        final String _sql = "SELECT * FROM table_user";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
            final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _cursorIndexOfV = CursorUtil.getColumnIndexOrThrow(_cursor, "__v");
            final DBUserModel _result;
            if(_cursor.moveToFirst()) {
                _result = new DBUserModel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                _result.setAddress(_tmpAddress);
                final String _tmpUserName;
                _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
                _result.setUserName(_tmpUserName);
                final String _tmpPassword;
                _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                _result.setPassword(_tmpPassword);
                final String _tmpUserType;
                _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
                _result.setUserType(_tmpUserType);
                final String _tmpCreated;
                _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
                _result.setCreated(_tmpCreated);
                // __v is read as a plain int with no NULL check, matching the unchecked bindLong
                // used when the user was written.
                final int _tmpV;
                _tmpV = _cursor.getInt(_cursorIndexOfV);
                _result.setV(_tmpV);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * LiveData of every notice row, in no fixed order. It is recomputed after each write to
     * db_notices_table.
     */
    @Override
    public LiveData<List<DBNoticeModel>> getAllNotice() {
        final String _sql = "SELECT * FROM db_notices_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"db_notices_table"}, false, new Callable<List<DBNoticeModel>>() {
            @Override
            public List<DBNoticeModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
                    // The time column holds the notice duration and maps back through
                    // setTimeDuration.
                    final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    final int _cursorIndexOfEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "effect");
                    final int _cursorIndexOfFit = CursorUtil.getColumnIndexOrThrow(_cursor, "fit");
                    final List<DBNoticeModel> _result = new ArrayList<DBNoticeModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final DBNoticeModel _item;
                        _item = new DBNoticeModel();
                        final Integer _tmpId;
                        // The notice key is a boxed Integer, so a NULL key is passed on as null
                        // instead of a number.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpNoticeId;
                        _tmpNoticeId = _cursor.getString(_cursorIndexOfNoticeId);
                        _item.setNoticeId(_tmpNoticeId);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final Integer _tmpTimeDuration;
                        if (_cursor.isNull(_cursorIndexOfTimeDuration)) {
                            _tmpTimeDuration = null;
                        } else {
                            _tmpTimeDuration = _cursor.getInt(_cursorIndexOfTimeDuration);
                        }
                        _item.setTimeDuration(_tmpTimeDuration);
                        final String _tmpText;
                        _tmpText = _cursor.getString(_cursorIndexOfText);
                        _item.setText(_tmpText);
                        final String _tmpEffect;
                        _tmpEffect = _cursor.getString(_cursorIndexOfEffect);
                        _item.setEffect(_tmpEffect);
                        final Boolean _tmpFit;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfFit)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfFit);
                        }
                        // Restores the three-state fit: NULL becomes null, 0 becomes false, and
                        // any other value, such as 1, becomes true.
                        _tmpFit = _tmp == null ? null : _tmp != 0;
                        _item.setFit(_tmpFit);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the pooled query when this Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking read that returns every notice row as a list, not a number; a count, if needed, is
     * the list's size. An empty table gives an empty list.
     */
    @Override
    public List<DBNoticeModel> getAllNoticeCount() {
        final String _sql = "SELECT * FROM db_notices_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNoticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "notice_id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
            final int _cursorIndexOfTimeDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "effect");
            final int _cursorIndexOfFit = CursorUtil.getColumnIndexOrThrow(_cursor, "fit");
            final List<DBNoticeModel> _result = new ArrayList<DBNoticeModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DBNoticeModel _item;
                _item = new DBNoticeModel();
                final Integer _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpNoticeId;
                _tmpNoticeId = _cursor.getString(_cursorIndexOfNoticeId);
                _item.setNoticeId(_tmpNoticeId);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                _item.setUserId(_tmpUserId);
                final Integer _tmpTimeDuration;
                if (_cursor.isNull(_cursorIndexOfTimeDuration)) {
                    _tmpTimeDuration = null;
                } else {
                    _tmpTimeDuration = _cursor.getInt(_cursorIndexOfTimeDuration);
                }
                _item.setTimeDuration(_tmpTimeDuration);
                final String _tmpText;
                _tmpText = _cursor.getString(_cursorIndexOfText);
                _item.setText(_tmpText);
                final String _tmpEffect;
                _tmpEffect = _cursor.getString(_cursorIndexOfEffect);
                _item.setEffect(_tmpEffect);
                final Boolean _tmpFit;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfFit)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfFit);
                }
                // Uses the same three-state decoding as the LiveData notice reader above.
                _tmpFit = _tmp == null ? null : _tmp != 0;
                _item.setFit(_tmpFit);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of db_news_table in no fixed order, with each row's payload restored
     * through setNewsFeedData.
     */
    @Override
    public List<DBNewsModel> getNews() {
        final String _sql = "SELECT * FROM db_news_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNewsFeedData = CursorUtil.getColumnIndexOrThrow(_cursor, "news_data");
            final List<DBNewsModel> _result = new ArrayList<DBNewsModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final DBNewsModel _item;
                _item = new DBNewsModel();
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpNewsFeedData;
                _tmpNewsFeedData = _cursor.getString(_cursorIndexOfNewsFeedData);
                _item.setNewsFeedData(_tmpNewsFeedData);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
