/*
 * Lists left-panel videos in a RecyclerView. Each row points a VideoView at the server's uploads
 * folder, starts it playing, and shows the video's type and duration. One list, replaced by
 * setData, feeds binding, deleting and editing. The delete icon asks for confirmation and, on YES,
 * sends deleteLeftVideo with the file id through the left-content Retrofit client. The row is
 * removed only after a successful reply. A long press opens EditLeftVideo with the row's fields as
 * intent extras.
 */
package np.com.ideabreed.nepalisignageremote.activities.adapters.left;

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
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBLeftModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassLeft;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.leftcontent.edit.EditLeftVideo;
import np.com.ideabreed.nepalisignageremote.activities.util.ConstantData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeftVideoAdapter extends RecyclerView.Adapter<LeftVideoAdapter.LeftVideoViewHolder> {
    /**
     * Empty until setData supplies the caller's list. Deletes then remove entries from that same
     * list object.
     */
    List<DBLeftModel> dbLeftModelList = new ArrayList<>();
    Context context;

    public LeftVideoAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LeftVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.left_video_item, parent, false);
        return new LeftVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeftVideoViewHolder holder, int position) {
        VideoView leftVideo = holder.leftVideo;
        DBLeftModel leftModel = dbLeftModelList.get(position);
        holder.type.setText(leftModel.getFileType());
        // String.valueOf keeps setText from reading an int duration as a resource id.
        holder.duration.setText(String.valueOf(leftModel.getTimeDuration()));
        // For example, a file name intro.mp4 gives imagePath + "/uploads/intro.mp4".
        Uri videoUri = Uri.parse(ConstantData.imagePath+"/uploads/" + leftModel.getFileName());
        leftVideo.setVideoURI(videoUri);

        // VideoView holds a start request until the source is prepared. So every row bound here
        // starts playing as soon as its video is ready, and rebinding a recycled row restarts it
        // with the new source.
        leftVideo.start();
    }

    /**
     * Swaps in the new list and refreshes all rows at once.
     */
    public void setData(List<DBLeftModel> dbLeftModelList) {
        this.dbLeftModelList = dbLeftModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Gives 0 for an empty list, otherwise the list size.
        if (dbLeftModelList.size() > 0) {
            return dbLeftModelList.size();
        } else {
            return 0;
        }
    }



    /**
     * An inner class, so its listeners use the adapter's current list and context at the moment
     * they fire.
     */
    public class LeftVideoViewHolder extends RecyclerView.ViewHolder {
        VideoView leftVideo;
        TextView type, duration;
        ImageView deleteButton;

        /**
         * Private, but still callable from onCreateViewHolder in the enclosing adapter.
         */
        private LeftVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            leftVideo = itemView.findViewById(R.id.leftVideo);
            type = itemView.findViewById(R.id.leftVideoType);
            duration = itemView.findViewById(R.id.leftVideoduration);

            deleteButton = itemView.findViewById(R.id.deleteLeftVideo);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position and model are read when the icon is tapped, and the server
                    // reply later removes that same model, wherever it then stands.
                    final int position = getAdapterPosition();
                    final DBLeftModel leftModel = dbLeftModelList.get(position);
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                    alertDialogBuilder.setTitle("Delete");
                    alertDialogBuilder.setMessage("Are You Sure ?");
                    // CANCEL sits in the positive slot and only closes the dialog; the deletion
                    // runs from YES in the negative slot.
                    alertDialogBuilder.setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialogBuilder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request is enqueued, and the dialog closes right away. The list
                            // changes only when Retrofit calls back on the main thread.
                            BaseClassLeft.getRetrofit().create(RemoteApiEnd.class).deleteLeftVideo(leftModel.getFileId())
                                    .enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                            // Only a 2xx status removes the row; any other status
                                            // shows the code and message and keeps it.
                                            if (response.isSuccessful()) {
                                                // Uses equals to find the model. If it is already
                                                // gone, nothing is removed, but the toast still
                                                // reports a deletion.
                                                dbLeftModelList.remove(leftModel);
                                                notifyDataSetChanged();
                                                // Rebinds the index captured at tap time, which now
                                                // holds the next video after the removed one.
                                                notifyItemChanged(position);
                                                Toast.makeText(context, "deleted >>>" + leftModel.getFileId(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(context, "ERROR " + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                            // Runs on a failed request such as a network error,
                                            // leaving the list unchanged.
                                            Toast.makeText(context, "ERROR " + t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });

                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            });

            // Handles the long press fully by returning true, so no separate click fires.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = getAdapterPosition();
                    DBLeftModel leftModel = dbLeftModelList.get(pos);
                    Intent intent = new Intent(context, EditLeftVideo.class);
                    intent.putExtra("fileId", leftModel.getFileId());
                    intent.putExtra("fileName", leftModel.getFileName());
                    intent.putExtra("filePath", leftModel.getFilePath());
                    // The duration is passed as pickTime along with the effect, path and fit flag;
                    // the file type is left out.
                    intent.putExtra("effect", leftModel.getEffectType());
                    intent.putExtra("pickTime", leftModel.getTimeDuration());
                    intent.putExtra("isFit", leftModel.isFit());
                    context.startActivity(intent);
                    return true;
                }
            });
        }
    }
}
