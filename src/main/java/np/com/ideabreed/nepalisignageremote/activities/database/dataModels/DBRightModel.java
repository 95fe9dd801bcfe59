package np.com.ideabreed.nepalisignageremote.activities.database.dataModels;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for table_right_content: one image, video or text item of the right panel, with the same columns as
 * table_banner. Queries must use the column names in the annotations, not the field names.
 */
@Entity(tableName = "table_right_content")
public class DBRightModel {
    /**
     * When id is left at 0, Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;
    @ColumnInfo(name = "file_id")
    public String fileId;
    @ColumnInfo(name = "file_path")
    private String filePath;
    @ColumnInfo(name = "file_name")
    private String fileName;
    /**
     * Boxed, so the column can hold null; check for null before unboxing.
     */
    @ColumnInfo(name = "time_duration")
    private Integer timeDuration;
    @ColumnInfo(name = "effect_type")
    private String effectType;
    @ColumnInfo(name = "file_type")
    private String fileType;
    @ColumnInfo(name = "fit")
    private boolean fit;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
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
}
