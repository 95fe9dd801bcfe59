package np.com.ideabreed.nepalisignageremote.activities.database.dataModels;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for db_news_table. Each row holds one news payload, stored as a single string in
 * news_data.
 */
@Entity(tableName = "db_news_table")
public class DBNewsModel {
    /**
     * When id is left at 0, Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @NonNull
    private int id;
    @ColumnInfo(name = "news_data")
    private String newsFeedData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNewsFeedData() {
        return newsFeedData;
    }

    public void setNewsFeedData(String newsFeedData) {
        this.newsFeedData = newsFeedData;
    }
}
