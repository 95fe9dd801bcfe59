/*
 * Room maps each column to a field through its getter and setter, so a renamed accessor must keep
 * its pair in step.
 */
package np.com.ideabreed.nepalisignageremote.activities.database.dataModels;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for table_rss: the user's chosen news feed (bbc_nepali, bbc_english, cnn or
 * setopati) in type.
 */
@Entity(tableName = "table_rss")
public class DBRssModel {
    /**
     * As a primitive, an id of 0 counts as unset, so inserting a new object lets SQLite pick the
     * key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "userId")
    private String userId;
    @ColumnInfo(name = "type")
    public String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
