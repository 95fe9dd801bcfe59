/*
 * Declares the Room queries the app uses to read and write its signage tables: news, notices,
 * user, weather address and readings, left and right content, banners, RSS feeds and times. Room
 * generates the implementation, which callers reach through the database's dbdao() method.
 * Plain-return methods run synchronously on the caller's thread. LiveData methods instead return
 * observable lists that Room refreshes whenever their table changes.
 */
package np.com.ideabreed.nepalisignageremote.activities.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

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

@Dao
public interface DBDAO {
    /**
     * Each insert here uses REPLACE, so a row whose primary key already exists is deleted and
     * written anew instead of raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertData(DBNewsModel... data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDataWeather(DBWeatherData... data);

    /**
     * Despite its name, this returns every notice row as a plain list, read at once on the calling
     * thread rather than observed.
     */
    @Query("SELECT * FROM db_notices_table")
    List<DBNoticeModel> getAllNoticeCount();

    @Query("SELECT * FROM db_notices_table")
    LiveData<List<DBNoticeModel>> getAllNotice();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser(DBUserModel userModel);

    @Query("DELETE FROM table_user")
    void deleteAllUser();

    /**
     * Room maps a single-object return to the first row the query yields, or null when the table
     * is empty; any further rows are ignored.
     */
    @Query("SELECT * FROM table_user")
    DBUserModel getuserDetails();

    /**
     * Update and Delete find the row by the entity's primary key; when no row matches, nothing
     * changes.
     */
    @Update
    void updateUser(DBUserModel dataModel);

    @Delete
    void deleteUser(DBUserModel dataModel);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWeatherAddress(DBWeather... data);

    /**
     * Follows the same single-row rule as getuserDetails and returns null on an empty table.
     */
    @Query("SELECT * FROM table_weather")
    DBWeather getWeatherAddress();

    @Query("DELETE  FROM table_weather")
    void deleteWeatherAddress();

    /**
     * Returns one weather reading or null; getAllWeatherData below reads the same table as a list.
     */
    @Query("SELECT * FROM db_weather_data")
    DBWeatherData getWeatherData();

    @Query("DELETE FROM db_weather_data")
    void deleteWeatherData();

    @Query("SELECT * FROM db_news_table")
    List<DBNewsModel> getNews();

    /**
     * Clears db_news_table, not table_rss; the one-argument deleteRss further down removes a
     * single RSS row.
     */
    @Query("DELETE FROM db_news_table")
    void deleteRss();
    @Query("SELECT * FROM db_weather_data")
    List<DBWeatherData> getAllWeatherData();

    /**
     * The delete-all and insert-all pairs below let a caller replace a whole table's contents by
     * clearing it and then inserting the new rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllLeft(DBLeftModel... model);

    @Query("DELETE FROM table_left_content")
    void deleteAllLeft();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllRight(DBRightModel... model);

    @Query("DELETE FROM table_right_content")
    void deleteAllRight();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNotice(DBNoticeModel... data);

    @Query("DELETE FROM db_notices_table")
    void deleteNoticeAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllBanner(DBBannerModel... model);


    @Query("DELETE FROM table_banner")
    void deleteAllBanner();

    @Update
    void updateBanner(DBBannerModel model);

    @Delete
    void deleteBanner(DBBannerModel model);


    @Update
    void updateLeft(DBLeftModel model);

    @Delete
    void deleteLeftContent(DBLeftModel model);


    @Update
    void updateRight(DBRightModel model);

    @Delete
    void deleteRightContent(DBRightModel model);


    /**
     * ORDER BY id ASC gives the same row order on every read.
     */
    @Query("SELECT * FROM table_right_content ORDER BY id ASC")
    List<DBRightModel> getAllRight();


    @Query("SELECT * FROM table_left_content ORDER BY id ASC")
    List<DBLeftModel> getAllLeftContent();

    @Query("SELECT * FROM table_banner ORDER BY id ASC")
    List<DBBannerModel> getAllBanner();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllRss(DBRssModel... model);


    @Query("DELETE FROM table_rss")
    void deleteAllRss();

    @Update
    void updateRss(DBRssModel model);

    @Delete
    void deleteRss(DBRssModel model);


    @Query("SELECT * FROM table_rss")
    List<DBRssModel> getAllRss();

    /**
     * Room runs this query off the main thread and posts a fresh list to observers after each
     * change to table_rss.
     */
    @Query("SELECT * FROM table_rss")
    LiveData<List<DBRssModel>> getAllRssLive();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllTime(DBTimeModel... model);


    @Query("DELETE FROM table_time")
    void deleteAllTime();

    @Update
    void updateTime(DBTimeModel model);

    @Delete
    void deleteTime(DBTimeModel model);


    @Query("SELECT * FROM table_time")
    List<DBTimeModel> getAllTime();

    @Query("SELECT * FROM table_time")
    LiveData<List<DBTimeModel>> getAllTimeLive();

    /**
     * Filters on file_type; a null type matches no rows, because SQL equality with NULL is never
     * true.
     */
    @Query("SELECT * FROM table_banner WHERE file_type=:type ORDER BY id ASC")
    LiveData<List<DBBannerModel>> getAllBannerLive(String type);

    @Query("SELECT * FROM table_left_content where file_type = :type ORDER BY id ASC")
    LiveData<List<DBLeftModel>> getAllLeftContentLive(String type);

    @Query("SELECT * FROM table_right_content WHERE file_type =:type ORDER BY id ASC")
    LiveData<List<DBRightModel>> getAllRightLive(String type);


    /**
     * Unlike getAllRightWith, this query and getAllLeftWith have no ORDER BY, so SQLite decides
     * the row order.
     */
    @Query("SELECT * FROM table_banner WHERE file_type =:type")
    List<DBBannerModel> getAllBannerWith(String  type);

    @Query("SELECT * FROM table_left_content WHERE file_type =:type")
    List<DBLeftModel> getAllLeftWith(String type);

    @Query("SELECT * FROM table_right_content WHERE file_type =:type ORDER BY id ASC")
    List<DBRightModel> getAllRightWith(String type);
}
