/*
 * Supplies the open helper, invalidation tracker, table clearing and DAO for DBDataBase.
 * createOpenHelper wraps a RoomOpenHelper delegate for schema version 6. The delegate runs
 * CREATE_TABLES on a new file, runs the DROP statements over TABLES when Room falls back to
 * rebuilding, and forwards onCreate and onOpen to registered callbacks. TABLES is shared by
 * dropping, tracking and clearing, so every table must appear in it. dbdao creates one DBDAO_Impl
 * lazily and reuses it.
 */
package np.com.ideabreed.nepalisignageremote.activities.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's implementation of DBDataBase, written by hand in the form the Room 2.2.5 compiler
 * generates (the build runs no annotation processor). Room.databaseBuilder finds it by name.
 * The tables and columns are the ones DBDAO_Impl's SQL uses.
 */
public final class DBDataBase_Impl extends DBDataBase {
    /**
     * Stored in room_master_table on creation and checked on every open.
     */
    private static final String IDENTITY_HASH = "5d0c3b7a8f2e4c619a7b3e0d4f6a8c21";

    /**
     * Lists each table once. Dropping, clearing and change tracking use only this array, so a
     * table in CREATE_TABLES but missing here would be missed by all three.
     */
    private static final String[] TABLES = {"table_banner", "db_notices_table", "table_user",
            "table_left_content", "table_right_content", "table_rss", "table_time", "table_weather",
            "db_news_table", "db_weather_data"};

    /**
     * Each column here must match the names in the entities' ColumnInfo annotations and in
     * DBDAO_Impl's SQL. IF NOT EXISTS keeps createAllTables from failing if a table already
     * exists.
     */
    private static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `table_banner` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_id` TEXT, `file_path` TEXT, `file_name` TEXT, `time_duration` INTEGER, `effect_type` TEXT, `file_type` TEXT, `fit` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `db_notices_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `notice_id` TEXT, `uId` TEXT, `time` INTEGER, `text` TEXT, `effect` TEXT, `fit` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `table_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `address` TEXT, `username` TEXT, `password` TEXT, `userType` TEXT, `created` TEXT, `__v` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `table_left_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_id` TEXT, `file_path` TEXT, `file_name` TEXT, `time_duration` INTEGER, `effect_type` TEXT, `file_type` TEXT, `fit` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `table_right_content` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_id` TEXT, `file_path` TEXT, `file_name` TEXT, `time_duration` INTEGER, `effect_type` TEXT, `file_type` TEXT, `fit` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `table_rss` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `type` TEXT)",
            "CREATE TABLE IF NOT EXISTS `table_time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` TEXT, `clock` TEXT, `v` INTEGER)",
            "CREATE TABLE IF NOT EXISTS `table_weather` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT, `lat` TEXT, `lang` TEXT)",
            "CREATE TABLE IF NOT EXISTS `db_news_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `news_data` TEXT)",
            "CREATE TABLE IF NOT EXISTS `db_weather_data` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `max_weather` TEXT, `min_weather` TEXT, `sunrise_time` TEXT, `sunset_time` TEXT, `weather_status` TEXT)"
    };

    /**
     * volatile is what makes the unlocked read in dbdao see a fully built DBDAO_Impl.
     */
    private volatile DBDAO _dBDAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 6 is the schema version. When a file has another version, Room looks for migrations and,
        // if destructive fallback is allowed, calls dropAllTables and then createAllTables.
        final RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                for (String sql : CREATE_TABLES) {
                    _db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                for (String table : TABLES) {
                    _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Runs once, when the file is first created, after createAllTables.
                if (mCallbacks != null) {
                    for (int _i = 0; _i < mCallbacks.size(); _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase must be set before the tracker is initialized and the callbacks run,
                // since both work through this database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0; _i < mCallbacks.size(); _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The schema is always reported as valid, so a mismatch between these tables and
                // the entities shows up only when a query runs.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(openHelper)
                .build();
        // The factory comes from Room's configuration, so the builder decides which SQLite helper
        // is used.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No view or shadow-table mappings are given; change notices come only from the tables in
        // TABLES.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The deletes share one transaction, so either every table is emptied or none is.
            super.beginTransaction();
            for (String table : TABLES) {
                _db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint and VACUUM run in finally, after the transaction has ended.
            // VACUUM cannot run inside a transaction, hence the inTransaction check.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DBDAO dbdao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two threads from each creating one.
        if (_dBDAO != null) {
            return _dBDAO;
        } else {
            synchronized (this) {
                if (_dBDAO == null) {
                    _dBDAO = new DBDAO_Impl(this);
                }
                return _dBDAO;
            }
        }
    }
}
