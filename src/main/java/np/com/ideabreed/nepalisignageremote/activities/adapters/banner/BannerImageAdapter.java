/*
 * Lists banner images, each row showing its file type, effect, duration and a thumbnail that Glide
 * loads from the server's uploads folder. setData swaps in the caller's list, which the inner view
 * holder reads directly. The delete icon asks for confirmation, sends a Retrofit delete for the
 * file id and, on a 2xx reply, removes that banner from the list and redraws. A long press opens
 * EditBannerImage with the banner's fields as extras.
 */
package np.com.ideabreed.nepalisignageremote.activities.adapters.banner;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassBanner;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner.edit.EditBannerImage;
import np.com.ideabreed.nepalisignageremote.activities.util.ConstantData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerImageAdapter extends RecyclerView.Adapter<BannerImageAdapter.BannerImageViewHolder> {
  /**
   * Empty until setData is called; afterwards it is the same list object the caller passed, so a
   * delete here removes the item from the caller's list too.
   */
  private List<DBBannerModel> dbBannerModelList = new ArrayList<>();
  private Context context;

  public BannerImageAdapter(Context context){
      this.context = context;
  }

    public void setData(List<DBBannerModel> dbBannerModelList) {
       this.dbBannerModelList = dbBannerModelList;
       notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BannerImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_image_item,parent,false);
        return new BannerImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerImageViewHolder holder, int position) {
        DBBannerModel dbBannerModel = dbBannerModelList.get(position);
        holder.type.setText(dbBannerModel.getFileType());
        holder.effect.setText(dbBannerModel.getEffectType());
        // String.valueOf turns the numeric duration into text, so setText shows the number itself.
        holder.duration.setText(String.valueOf(dbBannerModel.getTimeDuration()));
        // The URL is the configured image path followed by "/uploads/" and the stored file name;
        // for a file named a.jpg it ends in /uploads/a.jpg. Glide loads it asynchronously and
        // replaces any earlier load into this recycled ImageView.
        Glide.with(context).load(ConstantData.imagePath+"/uploads/"+dbBannerModel.getFileName()).into(holder.bannerImage);
        // Logs the stored file path, which is a separate field from the file name used in the URL
        // above.
        Log.d("IMAGE", "onBindViewHolder: path"+dbBannerModel.getFilePath());


    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, which is 0 for an empty list.
        if (dbBannerModelList.size()>0){
            return dbBannerModelList.size();
        }else {
            return 0;
        }

    }

    public class BannerImageViewHolder extends RecyclerView.ViewHolder {
       ImageView bannerImage;
       TextView type,effect,duration;
       ImageView deleteButton;
        public BannerImageViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.bannerImageContent);
            type = itemView.findViewById(R.id.bannerImageType);
            effect = itemView.findViewById(R.id.bannerImageeffect);
            duration = itemView.findViewById(R.id.bannerImageduration);
            deleteButton = itemView.findViewById(R.id.deleteBannerImage);
            // Set once, when the holder is created; the position is looked up at click time, so a
            // recycled holder acts on the row it shows now.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Captured before the dialog opens, so the request and the removal both target
                    // this banner even if rows move while the dialog is up.
                    final DBBannerModel dbBannerModel = dbBannerModelList.get(position);

                    AlertDialog.Builder alertDialog;
                    alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setTitle("Delete Image");
                    alertDialog.setMessage("Are You Sure ?");

                    // The labels decide the meaning here: the positive slot shows CANCEL and only
                    // dismisses, while the negative slot shows YES and deletes.
                    alertDialog.setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    alertDialog.setNegativeButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The call is enqueued, so the request runs in the background; on
                            // Android, Retrofit runs the callback on the main thread, where the
                            // list and views may be changed.
                            RemoteApiEnd deleteImageApi = BaseClassBanner.getRetrofit().create(RemoteApiEnd.class);
                            Call<ResponseBody> deleteImageCall = deleteImageApi.deleteBannerImage(dbBannerModel.getFileId());
                            deleteImageCall.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                    // Only a 2xx response removes the row. An error status or a
                                    // failure is shown and the row stays.
                                    if (response.isSuccessful()){
                                        // Removes this banner itself, wherever it now stands, since
                                        // the list may have shifted while the request was in flight.
                                        dbBannerModelList.remove(dbBannerModel);
                                        BannerImageAdapter.this.notifyDataSetChanged();
                                        BannerImageAdapter.this.notifyItemChanged(position);
                                        Toast.makeText(context,"deleted >>>"+dbBannerModel.getFileId(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Shows the status code and message; for example, a 500
                                        // reply with message Internal Server Error gives "ERROR
                                        // 500 Internal Server Error".
                                        Toast.makeText(context, "ERROR " + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                    // Reached when no reply arrives, such as on a network error,
                                    // so only the exception message can be shown.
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
                   int postition = getAdapterPosition();
                   DBBannerModel dbBannerModel = dbBannerModelList.get(postition);
                   // Copies the banner's fields into extras, so the edit screen starts with the
                   // current values; pickTime and isFit keep the types of their getters.
                   Intent intent = new Intent(context, EditBannerImage.class);
                   intent.putExtra("fileId",dbBannerModel.getFileId());
                   intent.putExtra("fileName",dbBannerModel.getFileName());
                   intent.putExtra("pickTime",dbBannerModel.getTimeDuration());
                   intent.putExtra("isFit",dbBannerModel.isFit());
                   intent.putExtra("effect",dbBannerModel.getEffectType());
                   intent.putExtra("filePath",dbBannerModel.getFilePath());
                   intent.putExtra("fileType",dbBannerModel.getFileType());
                   context.startActivity(intent);
                   // Returning true consumes the long press, so no ordinary click follows it.
                   return true;
               }
           });
        }
    }
}
