/*
 * Shows notices as a scrolling list, each row rendering the notice's text as HTML. The adapter
 * holds the list given to setData and the context it was built with, and the inner view holder
 * reads both directly. Tapping a row's delete icon asks for confirmation, then sends a Retrofit
 * delete for the notice id and removes the row only after a successful reply. A long press opens
 * EditNoticeActivity with the notice's fields as extras.
 */
package np.com.ideabreed.nepalisignageremote.activities.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBNoticeModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassNotice;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.notice.EditNoticeActivity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
    Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called; after that it is the
     * caller's own list object, so a delete here also removes the item from the caller's list.
     */
    List<DBNoticeModel> dbNoticeModels = new ArrayList<>();

   public NoticeAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.notice_item,parent,false);
        return new NoticeViewHolder(view);
    }

    public void setData(List<DBNoticeModel> dbNoticeModels){
       this.dbNoticeModels = dbNoticeModels;
       notifyDataSetChanged();
   }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        DBNoticeModel dbNoticeModel = dbNoticeModels.get(position);
        // Html.fromHtml parses the stored text as markup, so tags in it show as styling rather
        // than as literal characters.
        holder.noticeContent.setText(Html.fromHtml(dbNoticeModel.getText()));
    }

    @Override
    public int getItemCount() {
        return dbNoticeModels.size();
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView noticeContent;
        ImageView deleteBtn;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            noticeContent = itemView.findViewById(R.id.noticeContent);
            deleteBtn = itemView.findViewById(R.id.deleteNotice);
            // The listener is set once, when the row view is created, and looks up the notice at
            // click time through getAdapterPosition, so a recycled holder acts on the row it
            // currently shows.
            deleteBtn.setOnClickListener(v -> {
                int postion = getAdapterPosition();
                // Captured before the dialog opens, so the request carries this row's id even if
                // the list changes before YES is pressed.
                DBNoticeModel dbNoticeModel = dbNoticeModels.get(postion);
                AlertDialog.Builder alertDialog;
                alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Delete");
                alertDialog.setMessage("Are You Sure ?");
                // The labels, not the slots, carry the meaning: the positive slot shows CANCEL and
                // only closes the dialog, while the negative slot shows YES and runs the delete.
                alertDialog.setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.setNegativeButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The call is enqueued, so the request runs in the background and the
                        // dialog closes at once; the reply comes back through the callback below.
                        RemoteApiEnd deleteNoticeApi = BaseClassNotice.getRetrofit().create(RemoteApiEnd.class);
                        Call<ResponseBody> deleteNoticeCall = deleteNoticeApi.deleteNotice(dbNoticeModel.getNoticeId());
                       deleteNoticeCall.enqueue(new Callback<ResponseBody>() {
                           // On Android, Retrofit delivers this callback on the main thread, which
                           // is what lets it change the list and show a Toast here.
                           @Override
                           public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                               // The row is removed only on a 2xx response. An error status or a
                               // failed request is shown and leaves the list as it was.
                               if (response.isSuccessful()){
                                   // Removes this notice itself, since other rows may have gone
                                   // while the request was in flight.
                                   dbNoticeModels.remove(dbNoticeModel);
                                   NoticeAdapter.this.notifyDataSetChanged();
                                   NoticeAdapter.this.notifyItemChanged(postion);
                                   Toast.makeText(context,"deleted >>>"+dbNoticeModel.getNoticeId(),Toast.LENGTH_SHORT).show();
                               } else {
                                   // Shows the status line; for example, a 404 reply with message
                                   // Not Found gives "ERROR 404 Not Found".
                                   Toast.makeText(context, "ERROR " + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                               }
                           }

                           @Override
                           public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                               // Reached when no HTTP reply arrives at all, such as on a network
                               // error, so there is no status code, only the exception's message.
                               Toast.makeText(context, "ERROR " + t.getMessage(), Toast.LENGTH_SHORT).show();
                           }
                       });
                    }
                });
                alertDialog.create().show();
            });

            itemView.setOnLongClickListener(v -> {

               int position = getAdapterPosition();
               DBNoticeModel dbNoticeModel = dbNoticeModels.get(position);
               // Copies each field of the notice into an extra keyed by name, so the edit screen
               // starts with the current values; each value keeps the type of its getter.
               Intent Update_notice = new Intent(context, EditNoticeActivity.class);
                  Update_notice.putExtra("id",dbNoticeModel.getNoticeId());
                  Update_notice.putExtra("userId",dbNoticeModel.getUserId());
                  Update_notice.putExtra("content",dbNoticeModel.getText());
                  Update_notice.putExtra("pickTime",dbNoticeModel.getTimeDuration());
                  Update_notice.putExtra("effect",dbNoticeModel.getEffect());
                  Update_notice.putExtra("fit",dbNoticeModel.getFit());
                  context.startActivity(Update_notice);
                // Returning true consumes the long press, so no ordinary click fires after it.
                return true;
            });
        }
    }
}
