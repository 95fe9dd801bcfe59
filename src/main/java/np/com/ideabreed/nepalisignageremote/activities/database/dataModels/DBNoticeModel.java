package np.com.ideabreed.nepalisignageremote.activities.database.dataModels;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for db_notices_table: one notice text of the display's strip. notice_id holds the
 * server's id of the notice.
 */
@Entity(tableName = "db_notices_table")
public class DBNoticeModel {
    /**
     * Boxed: a null id is inserted as NULL and SQLite assigns the key; any other id is kept as given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private Integer id;
    @ColumnInfo(name = "notice_id")
    private String noticeId;
    @ColumnInfo(name = "uId")
    private String userId;
    @ColumnInfo(name = "time")
    private Integer timeDuration;
    @ColumnInfo(name = "text")
    private String text;
    @ColumnInfo(name = "effect")
    private String effect;
    @ColumnInfo(name = "fit")
    private Boolean fit;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(Integer timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public Boolean getFit() {
        return fit;
    }

    public void setFit(Boolean fit) {
        this.fit = fit;
    }
}
