/*
 * Holds the single Room database that stores every signage table and hands out the generated DAO.
 * getInstance builds it on first use and returns the same object afterwards, until destroyInstance
 * closes it and clears the reference.
 */
package np.com.ideabreed.nepalisignageremote.activities.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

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
 * If version is raised without a migration, the destructive fallback below drops and recreates all
 * these tables, and every stored row is lost.
 */
@Database(entities = {DBBannerModel.class, DBNoticeModel.class, DBUserModel.class, DBLeftModel.class, DBRightModel.class,
        DBRssModel.class, DBTimeModel.class, DBWeather.class, DBNewsModel.class, DBWeatherData.class}, version = 6, exportSchema = false)
public abstract class DBDataBase extends RoomDatabase {
    public abstract DBDAO dbdao();

    private static DBDataBase instance;

    // Only the first call's context is used; later calls return the cached instance and ignore
    // their argument.
    public static DBDataBase getInstance(Context context) {
        if (instance == null) {
            // allowMainThreadQueries lets the DAO's non-LiveData methods run on the UI thread
            // instead of throwing. The name argument sets the database file the data is stored in.
            instance = Room.databaseBuilder(context,
                    DBDataBase.class, "nepali_signage_remote_db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }

    // Closes the database and drops the reference; the next getInstance builds a new database
    // object.
    public static void destroyInstance() {
        if (instance != null) {
            instance.close();
        }
        instance = null;
    }
}
