/*
 * Represents one row of db_weather_data with maximum, minimum, sunrise, sunset and status values,
 * each a plain field with a getter and setter. DBDataBase_Impl creates the matching columns, with
 * _id as the key.
 */
package np.com.ideabreed.nepalisignageremote.activities.database.dataModels;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for db_weather_data: the day's forecast, every value kept as text. Its key column
 * is _id, not id.
 */
@Entity(tableName = "db_weather_data")
public class DBWeatherData {
    /**
     * When id is left at 0, Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    private int id;
    /**
     * Kept as text, so any unit or format is whatever the writer stored; nothing is parsed here.
     */
    @ColumnInfo(name = "max_weather")
    private String maxWeather;
    @ColumnInfo(name = "min_weather")
    private String minWeather;
    @ColumnInfo(name = "sunrise_time")
    private String sunriseTime;
    @ColumnInfo(name = "sunset_time")
    private String sunsetTime;
    @ColumnInfo(name = "weather_status")
    private String weatherStatus;

    public int getId() {
        return id;
    }

    /**
     * Only 0 lets Room generate _id. A nonzero value is inserted as the key, and a duplicate one
     * conflicts with the existing row.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getMaxWeather() {
        return maxWeather;
    }

    public void setMaxWeather(String maxWeather) {
        this.maxWeather = maxWeather;
    }

    public String getMinWeather() {
        return minWeather;
    }

    public void setMinWeather(String minWeather) {
        this.minWeather = minWeather;
    }

    public String getSunriseTime() {
        return sunriseTime;
    }

    public void setSunriseTime(String sunriseTime) {
        this.sunriseTime = sunriseTime;
    }

    public String getSunsetTime() {
        return sunsetTime;
    }

    public void setSunsetTime(String sunsetTime) {
        this.sunsetTime = sunsetTime;
    }

    public String getWeatherStatus() {
        return weatherStatus;
    }

    public void setWeatherStatus(String weatherStatus) {
        this.weatherStatus = weatherStatus;
    }
}
