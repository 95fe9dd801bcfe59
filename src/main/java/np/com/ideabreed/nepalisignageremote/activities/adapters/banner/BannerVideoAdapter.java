/*
 * Shows banner videos in a RecyclerView. Each row points a VideoView at the server's uploads
 * folder and shows the file's type and duration. A single list, swapped in by setData, feeds row
 * binding, deleting and editing. Tapping a row's delete icon opens a confirmation dialog. On YES
 * it sends a delete request by file id through the banner Retrofit client, and only a successful
 * reply removes the model and refreshes the rows. A long press opens EditBannerVideo with the
 * row's stored fields passed as intent extras.
 */
package np.com.ideabreed.nepalisignageremote.activities.adapters.banner;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassBanner;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner.edit.EditBannerVideo;
import np.com.ideabreed.nepalisignageremote.activities.util.ConstantData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerVideoAdapter extends RecyclerView.Adapter<BannerVideoAdapter.BannerVideoViewHolder> {
    /**
     * Starts empty, so getItemCount gives 0 before setData is first called. setData stores the
     * caller's list reference rather than a copy, so the removals made after a delete also change
     * that caller's list.
     */
    List<DBBannerModel> dbBannerModelList = new ArrayList<>();
    /**
     * Used to inflate rows, build the confirmation dialog, show toasts and start the edit screen.
     */
    Context context;

    public BannerVideoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BannerVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View bannerVideoView = LayoutInflater.from(context)
                .inflate(R.layout.banner_video_item, parent, false);
        return new BannerVideoViewHolder(bannerVideoView);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerVideoViewHolder holder, final int position) {
        final DBBannerModel bannerModel = dbBannerModelList.get(position);
        VideoView videoView = holder.content;

        // Joins the shared base path, the fixed /uploads/ segment and the stored file name. For
        // example, a file name clip.mp4 gives imagePath + "/uploads/clip.mp4".
        Uri uri = Uri.parse(ConstantData.imagePath+"/uploads/"+bannerModel.getFileName());
        // Only sets the source here; this adapter never calls start, unlike the left video list.
        videoView.setVideoURI(uri);
        Log.d("VPATH", "onBindViewHolder: "+uri);
        holder.type.setText(bannerModel.getFileType());
        // String.valueOf turns the duration into text first. An int passed straight to setText
        // would be taken as a string resource id.
        holder.duration.setText(String.valueOf(bannerModel.getTimeDuration()));
    }

    /**
     * Replaces the whole list and rebinds every visible row; no item-level diff is done.
     */
    public void setData(List<DBBannerModel> dbBannerModelList) {
        this.dbBannerModelList = dbBannerModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list yields 0 rows; a list of 3 models yields 3.
        if (dbBannerModelList.size() > 0) {
            return dbBannerModelList.size();
        } else {
            return 0;
        }
    }

    /**
     * An inner class, so its listeners can reach the adapter's current list and context. The
     * listeners are attached once per holder and look up the row when tapped, so they keep working
     * after the holder is recycled for another item.
     */
    public class BannerVideoViewHolder extends RecyclerView.ViewHolder {
        VideoView content;
        TextView type, duration;
        ImageView deleteButton;

        public BannerVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.bannerVideo);
            type = itemView.findViewById(R.id.bannerVideoType);
            duration = itemView.findViewById(R.id.bannerVideoduration);
            deleteButton = itemView.findViewById(R.id.deleteBannerVideo);
            // The position and model are read when the icon is tapped, and the server reply later
            // removes that same model, wherever it then stands.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    final DBBannerModel bannerModel = dbBannerModelList.get(position);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setTitle("Delete Video");
                    alertDialogBuilder.setMessage("Are You Sure ?");
                    // The CANCEL label is set in the positive slot and only dismisses the dialog.
                    // The delete request hangs off the YES label in the negative slot, so moving
                    // either label also moves which choice deletes.
                    alertDialogBuilder.setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialogBuilder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // enqueue runs the request in the background, and on Android Retrofit
                            // delivers the callback on the main thread. That lets the callback
                            // change the list and notify the adapter directly.
                            BaseClassBanner.getRetrofit().create(RemoteApiEnd.class).deleteBannerImage(bannerModel.getFileId())
                                    .enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                            // Any 2xx status counts as success. Any other status
                                            // leaves the list untouched and shows the status code
                                            // and message.
                                            if (response.isSuccessful()) {
                                                // remove(Object) matches with equals. If no matching
                                                // entry is left, nothing is removed, but the toast
                                                // still reports a deletion.
                                                dbBannerModelList.remove(bannerModel);
                                                notifyDataSetChanged();
                                                // Rebinds whatever row now stands at the tapped
                                                // index. For example, after deleting row 2 of 5, the
                                                // former row 3 is now at index 2.
                                                notifyItemChanged(position);
                                                Toast.makeText(context, "deleted >>>" + bannerModel.getFileId(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(context, "ERROR " + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                            // Reached when the request itself fails, for example
                                            // with no network. The list stays as it was.
                                            Toast.makeText(context, "ERROR " + t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });

                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            });

            // Returning true consumes the long press, so no ordinary click follows it.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    DBBannerModel bannerModel = dbBannerModelList.get(adapterPosition);
                    Intent intent = new Intent(context, EditBannerVideo.class);
                    intent.putExtra("fileId",bannerModel.getFileId());
                    intent.putExtra("fileName", bannerModel.getFileName());
                    intent.putExtra("filePath", bannerModel.getFilePath());
                    // The duration is sent under the key pickTime; the file type is not sent at
                    // all.
                    intent.putExtra("pickTime", bannerModel.getTimeDuration());
                    intent.putExtra("isFit", bannerModel.isFit());
                    intent.putExtra("effect", bannerModel.getEffectType());
                    context.startActivity(intent);
                    return true;
                }
            });
        }
    }
}
