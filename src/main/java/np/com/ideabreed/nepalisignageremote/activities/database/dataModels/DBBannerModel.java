package np.com.ideabreed.nepalisignageremote.activities.database.dataModels;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_banner")
public class DBBannerModel {
    /**
     * Room treats an id of 0 as unset on insert and assigns the next key, so a new object can be
     * inserted with the default 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "fit")
    public boolean fit;

    @ColumnInfo(name = "effect_type")
    public String effectType;
    /**
     * Boxed, so this column may hold null, unlike fit, which Room stores as 0 or 1 and never as
     * null.
     */
    @ColumnInfo(name = "time_duration")
    public Integer timeDuration;
    @ColumnInfo(name = "file_path")
    public String filePath;
    @ColumnInfo(name = "file_name")
    public String fileName;
    @ColumnInfo(name = "file_type")
    public String fileType;
    @ColumnInfo(name = "file_id")
    public String fileId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getTimeDuration() {
        return timeDuration;
    }

    public void setTimeDuration(Integer timeDuration) {
        this.timeDuration = timeDuration;
    }

    public String getEffectType() {
        return effectType;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public boolean isFit() {
        return fit;
    }

    public void setFit(boolean fit) {
        this.fit = fit;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
