package np.com.ideabreed.nepalisignageremote.activities.database.dataModels;

import androidx.room.Entity;

/**
 * Room entity for table_right_content: one image, video or text item of the right panel, with the
 * columns, fields and accessors of table_banner's DBBannerModel.
 */
@Entity(tableName = "table_right_content")
public class DBRightModel extends DBBannerModel {
}
