/*
 * Room keeps the display's coordinates as one row, read and written through the getter and setter
 * pairs; nothing converts or checks lat and lang, so any string set, blank included, is stored and
 * returned unchanged.
 */
package np.com.ideabreed.nepalisignageremote.activities.database.dataModels;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for table_weather: the display's coordinates, kept as text as the server sends
 * them (lang is the longitude).
 */
@Entity(tableName = "table_weather")
public class DBWeather {
    /**
     * With a primitive int, an id of 0 on insert means SQLite assigns the next key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "userId")
    private String userId;
    @ColumnInfo(name = "lat")
    private String lat;
    @ColumnInfo(name = "lang")
    private String lang;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
