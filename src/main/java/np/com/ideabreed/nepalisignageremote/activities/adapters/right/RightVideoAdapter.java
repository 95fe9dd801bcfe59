/*
 * Lists right-side video items in a RecyclerView and lets the user delete or edit each one. The
 * owner hands in a list through setData. Each bound row points its VideoView at the file in the
 * server's uploads folder and shows its type and duration. The delete icon confirms, calls the
 * remote video-delete endpoint with the item's file id and, on success, removes the item from the
 * shared list. A long press starts EditRightVideo with the item's fields as extras.
 */
package np.com.ideabreed.nepalisignageremote.activities.adapters.right;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRightModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassLeft;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.rightcontent.edit.EditRightVideo;
import np.com.ideabreed.nepalisignageremote.activities.util.ConstantData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RightVideoAdapter extends RecyclerView.Adapter<RightVideoAdapter.RightVideoViewHolder> {

    /**
     * Holds no items until setData is called; from then on it is the caller's list object itself,
     * so removals here are visible to the caller.
     */
    List<DBRightModel> dbRightModelList = new ArrayList<>();
    /**
     * Needed for inflating rows, showing the dialog and toasts, and starting the edit activity.
     */
    Context context;

    public RightVideoAdapter(Context context) {
        this.context = context;
    }

    /**
     * No copy is made; every row is rebound because notifyDataSetChanged says nothing about which
     * items changed.
     */
    public void setData(List<DBRightModel> dbRightModelList) {
        this.dbRightModelList = dbRightModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RightVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.right_video_item, parent, false);
        return new RightVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RightVideoViewHolder holder, int position) {

        DBRightModel rightModel = dbRightModelList.get(position);
        // The URI is imagePath plus "/uploads/" plus the file name, so "clip.mp4" gives imagePath
        // followed by "/uploads/clip.mp4"; this only sets the video source, and nothing in this
        // adapter starts playback.
        holder.videoView.setVideoURI(Uri.parse(ConstantData.imagePath + "/uploads/" + rightModel.getFileName()));
        holder.type.setText(rightModel.getFileType());
        // Converted with String.valueOf so that setText does not read the number as a resource id.
        holder.duration.setText(String.valueOf(rightModel.getTimeDuration()));

    }

    @Override
    public int getItemCount() {
        // Returns the list size either way, 0 for an empty list.
        if (dbRightModelList.size() > 0) {
            return dbRightModelList.size();
        } else {
            return 0;
        }
    }

    /**
     * Inner class so that its handlers share the adapter's list, context and notify methods.
     */
    public class RightVideoViewHolder extends RecyclerView.ViewHolder {
        VideoView videoView;
        TextView type, duration;
        ImageView deleteButton;

        /**
         * Lookups and listeners are done once per holder; the handlers fetch the adapter position
         * when they run, since a recycled holder can be rebound to another row.
         */
        private RightVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.rightVideo);
            type = itemView.findViewById(R.id.rightVideoType);
            duration = itemView.findViewById(R.id.rightVideoduration);
            deleteButton = itemView.findViewById(R.id.deleteRightVideo);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
//before delete get item position from adapter
                    final int position = getAdapterPosition();
                    // Position and item are taken when the delete icon is tapped, before the
                    // dialog opens; the server call later uses this item's file id, and its reply
                    // removes this item, wherever it then stands.
                    final DBRightModel dbRightModel = dbRightModelList.get(position);
                    // The labels are swapped against the button roles: positive shows CANCEL and
                    // just closes, negative shows YES and sends the delete request.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setTitle("Delete");
                    alertDialog.setMessage("Are You Sure ?");
                    alertDialog.setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.setNegativeButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Retrofit does the request in the background and returns the callback
                            // on the main thread, so the list can be edited and the adapter
                            // notified inside it.
                            RemoteApiEnd remoteApiEnd = BaseClassLeft.getRetrofit().create(RemoteApiEnd.class);
                            Call<ResponseBody> call = remoteApiEnd.deleteRightVideo(dbRightModel.getFileId());
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                    // Only a successful HTTP response removes the row; an error
                                    // status or a network failure is shown and the list is unchanged.
                                    if(response.isSuccessful()){
                                        // Removal by object equality takes out the captured video
                                        // entry even if its index changed while the request was
                                        // pending.
                                        dbRightModelList.remove(dbRightModel);
                                        notifyDataSetChanged();
                                        notifyItemChanged(position);
                                        Toast.makeText(context,"deleted >>>"+dbRightModel.getFileId(),Toast.LENGTH_SHORT).show();
                                    } else {
                                        // HTTP failures display the status code and reason, e.g.
                                        // "ERROR 403 Forbidden".
                                        Toast.makeText(context, "ERROR " + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                    // When the throwable carries no message, the toast shows
                                    // "ERROR null".
                                    Toast.makeText(context, "ERROR " + t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    alertDialog.create().show();
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int getAdapterPos = getAdapterPosition();
                    DBRightModel rightModel = dbRightModelList.get(getAdapterPos);
                    Intent editRightVideo = new Intent(context, EditRightVideo.class);
                    // The item's fields go out under these keys, with pickTime holding the time
                    // duration and isFit the fit flag.
                    editRightVideo.putExtra("fileId", rightModel.getFileId());
                    editRightVideo.putExtra("fileName",rightModel.getFileName());
                    editRightVideo.putExtra("filePath",rightModel.getFilePath());
                    editRightVideo.putExtra("effect", rightModel.getEffectType());
                    editRightVideo.putExtra("pickTime", rightModel.getTimeDuration());
                    editRightVideo.putExtra("isFit",rightModel.isFit());
                    context.startActivity(editRightVideo);

                    // Returning true marks the long press as handled, so no plain click follows.
                    return true;
                }
            });
        }
    }
}
