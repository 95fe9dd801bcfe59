package np.com.ideabreed.nepalisignageremote.activities.database.dataModels;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for table_time: the user's chosen clock ("analog" or "digital"). The user id is
 * stored in the column uid.
 */
@Entity(tableName = "table_time")
public class DBTimeModel {
    /**
     * When id is left at 0, Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "uid")
    private String userId;
    @ColumnInfo(name = "clock")
    private String clock;
    @ColumnInfo(name = "v")
    private Integer v;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getClock() {
        return clock;
    }

    public void setClock(String clock) {
        this.clock = clock;
    }

    public Integer getV() {
        return v;
    }

    public void setV(Integer v) {
        this.v = v;
    }
}
