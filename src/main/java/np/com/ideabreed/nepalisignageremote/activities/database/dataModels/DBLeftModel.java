package np.com.ideabreed.nepalisignageremote.activities.database.dataModels;

import androidx.room.Entity;

/**
 * Room entity for table_left_content: one image, video or text item of the left panel, with the
 * columns, fields and accessors of table_banner's DBBannerModel.
 */
@Entity(tableName = "table_left_content")
public class DBLeftModel extends DBBannerModel {
}
