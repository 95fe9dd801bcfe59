/*
 * Lists right-side image items in a RecyclerView and lets the user delete or edit each one. The
 * owner hands over a list through setData. onBindViewHolder fills each row with type, effect,
 * duration and a picture that Glide fetches from the server's uploads folder. Each view holder
 * sets up two actions: the delete icon asks for confirmation, calls the remote delete endpoint
 * with the item's file id and, on success, drops the item from the shared list. A long press opens
 * EditRightImage with the item's fields as extras.
 */
package np.com.ideabreed.nepalisignageremote.activities.adapters.right;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRightModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassLeft;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.rightcontent.edit.EditRightImage;
import np.com.ideabreed.nepalisignageremote.activities.util.ConstantData;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RightImageAdapter extends RecyclerView.Adapter<RightImageAdapter.RightImageViewHolder> {
    /**
     * Starts empty, so the adapter reports zero rows until setData is called; after that it is the
     * caller's own list object, so a successful delete also removes the item from the caller's
     * list.
     */
    List<DBRightModel> dbRightModelList = new ArrayList<>();
    /**
     * Used to inflate rows, load images with Glide, build the confirmation dialog, show toasts and
     * start the edit screen.
     */
    Context context;

    public RightImageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list by reference rather than copying it, then redraws every row, because
     * notifyDataSetChanged carries no detail of what changed.
     */
    public void setData(List<DBRightModel> dbRightModelList) {
        this.dbRightModelList = dbRightModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RightImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.right_image_item, parent, false);
        return new RightImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RightImageViewHolder holder, int position) {

        DBRightModel rightModel = dbRightModelList.get(position);
        holder.type.setText(rightModel.getFileType());
        holder.effect.setText(rightModel.getEffectType());
        // The duration is a number, and TextView.setText(int) would treat it as a string resource
        // id, so it is turned into text first.
        holder.duration.setText(String.valueOf(rightModel.getTimeDuration()));

        // For a file name such as "pic.png" the URL is imagePath followed by "/uploads/pic.png";
        // Glide loads it asynchronously and replaces whatever picture a recycled row showed
        // before.
        Glide.with(context).load(ConstantData.imagePath + "/uploads/" + rightModel.getFileName()).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, so an empty list yields 0 rows.
        if (dbRightModelList.size() > 0) {
            return dbRightModelList.size();
        } else {
            return 0;
        }
    }

    /**
     * Non-static inner class, so its listeners can reach the adapter's list, context and notify
     * methods.
     */
    public class RightImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView type, effect, duration;
        ImageView deleteButton;

        /**
         * Views are looked up once per holder, and the listeners set here read the holder's
         * adapter position when clicked, not the position it had when it was bound.
         */
        private RightImageViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.rightImageContent);
            type = itemView.findViewById(R.id.rightImageType);
            effect = itemView.findViewById(R.id.rightImageeffect);
            duration = itemView.findViewById(R.id.rightImageduration);
            deleteButton = itemView.findViewById(R.id.deleteRightImage);

           deleteButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(final View v) {
//before delete get item position from adapter
                   final int position = getAdapterPosition();
                   // Position and item are taken when the delete icon is tapped, before the dialog
                   // opens; the server call later uses this item's file id, and its reply removes
                   // this item, wherever it then stands.
                   final DBRightModel dbRightModel = dbRightModelList.get(position);
                   // The button slots are swapped relative to their labels: the positive slot says
                   // CANCEL and only closes the dialog, and the negative slot says YES and starts
                   // the deletion.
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
                           // Retrofit runs the enqueued request off the main thread and delivers
                           // the callback on Android's main thread, so the list and the adapter
                           // can be changed inside it.
                           RemoteApiEnd remoteApiEnd = BaseClassLeft.getRetrofit().create(RemoteApiEnd.class);
                           Call<ResponseBody> call = remoteApiEnd.deleteRightImage(dbRightModel.getFileId());
                           call.enqueue(new Callback<ResponseBody>() {
                               @Override
                               public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                   // Only a successful HTTP response removes the row; an error
                                   // status or a network failure is shown and the list is unchanged.
                                   if(response.isSuccessful()){
                                       // remove(Object) drops the first element equal to the
                                       // captured item, so the right row goes even if the list
                                       // shifted after the tap.
                                       dbRightModelList.remove(dbRightModel);
                                       notifyDataSetChanged();
                                       notifyItemChanged(position);
                                       Toast.makeText(context,"deleted >>>"+dbRightModel.getFileId(),Toast.LENGTH_SHORT).show();
                                   } else {
                                       // An HTTP error shows its code and reason phrase, for
                                       // example "ERROR 404 Not Found".
                                       Toast.makeText(context, "ERROR " + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                                   }
                               }

                               @Override
                               public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                   // If the throwable has no message, string concatenation makes
                                   // the toast read "ERROR null".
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
                    Intent editRightImage = new Intent(context, EditRightImage.class);
                    // The extras copy the item's fields under these keys; pickTime carries the
                    // time duration and isFit the fit flag.
                    editRightImage.putExtra("fileId", rightModel.getFileId());
                    editRightImage.putExtra("fileName", rightModel.getFileName());
                    editRightImage.putExtra("filePath", rightModel.getFilePath());
                    editRightImage.putExtra("effect", rightModel.getEffectType());
                    editRightImage.putExtra("pickTime", rightModel.getTimeDuration());
                    editRightImage.putExtra("isFit", rightModel.isFit());
                    context.startActivity(editRightImage);
                    // Returning true consumes the long press, so no ordinary click is sent after
                    // it.
                    return true;
                }
            });


        }
    }
}
