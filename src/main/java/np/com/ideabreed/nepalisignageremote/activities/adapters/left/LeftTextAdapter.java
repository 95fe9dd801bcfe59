/*
 * Lists left-panel text entries in a RecyclerView. Each row renders the stored file name field as
 * HTML and shows the entry's type, effect and duration. One list, set through setData, serves
 * binding, deleting and editing. The delete icon confirms first and, on YES, sends deleteLeftText
 * with the file id through the left-content Retrofit client. The entry leaves the list only after
 * a successful reply. A long press opens EditLeftText with the entry's fields as extras.
 */
package np.com.ideabreed.nepalisignageremote.activities.adapters.left;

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
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBLeftModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassLeft;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.leftcontent.edit.EditLeftText;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeftTextAdapter extends RecyclerView.Adapter<LeftTextAdapter.LeftTextViewHolder> {
    /**
     * Starts empty and is then replaced by the caller's list reference. Successful deletes remove
     * items from that same object.
     */
    private List<DBLeftModel> dbLeftModelList = new ArrayList<>();
    private Context context;

    public LeftTextAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LeftTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.left_text_item, parent, false);
        return new LeftTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeftTextViewHolder holder, final int position) {
        DBLeftModel leftModel = dbLeftModelList.get(position);
        // Html.fromHtml turns markup into styled text. For example, <b>Hi</b> shows a bold Hi,
        // while tags it does not support are dropped.
        holder.content.setText(Html.fromHtml(leftModel.getFileName()));
        holder.type.setText(leftModel.getFileType());
        holder.effect.setText(leftModel.getEffectType());
        // Converted with String.valueOf so setText gets text, not a resource id.
        holder.duration.setText(String.valueOf(leftModel.getTimeDuration()));
    }

    /**
     * Replaces the list and redraws every row, with no item-level diff.
     */
    public void setData(List<DBLeftModel> dbLeftModelList) {
        this.dbLeftModelList = dbLeftModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Empty list gives 0 rows; otherwise the row count equals the list size.
        if (dbLeftModelList.size() > 0) {
            return dbLeftModelList.size();
        } else {
            return 0;
        }
    }


    /**
     * An inner class, so each listener reads the adapter's current list and context when it fires.
     */
    public class LeftTextViewHolder extends RecyclerView.ViewHolder {
        TextView content, type, effect, duration;
        ImageView deleteButton;

        public LeftTextViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.leftContent);
            type = itemView.findViewById(R.id.leftTextType);
            effect = itemView.findViewById(R.id.leftTexteffect);
            duration = itemView.findViewById(R.id.leftTextduration);
            deleteButton = itemView.findViewById(R.id.deleteLeftText);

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
                    // The positive slot holds CANCEL, which only dismisses; the deletion is wired
                    // to YES in the negative slot.
                    alertDialogBuilder.setPositiveButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialogBuilder.setNegativeButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Queued off the main thread. The dialog closes at once, and the
                            // adapter changes only once the callback runs.
                            BaseClassLeft.getRetrofit().create(RemoteApiEnd.class).deleteLeftText(leftModel.getFileId())
                                    .enqueue(new Callback<ResponseBody>() {
                                        @Override
                                        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                            // Success means a 2xx status; other codes leave the
                                            // entry in place and show the code and message.
                                            if (response.isSuccessful()) {
                                                // Removal matches by equals. If no match is found
                                                // nothing changes, though the deletion toast is
                                                // still shown.
                                                dbLeftModelList.remove(leftModel);
                                                notifyDataSetChanged();
                                                // Refreshes the tapped index again, which after
                                                // removal holds the entry that came next.
                                                notifyItemChanged(position);
                                                Toast.makeText(context, "deleted >>>" + leftModel.getFileId(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(context, "ERROR " + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                            // A request that gets no response, such as on a
                                            // network error, lands here, and the list is not
                                            // touched.
                                            Toast.makeText(context, "ERROR " + t.getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    });

                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            });

            // Returning true marks the long press as handled, so no click follows it.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    DBLeftModel leftModel = dbLeftModelList.get(adapterPosition);
                    Intent intent = new Intent(context, EditLeftText.class);
                    intent.putExtra("fileId", leftModel.getFileId());
                    // Sends the text itself under fileName and passes no filePath, unlike the
                    // image and video edit screens.
                    intent.putExtra("fileName", leftModel.getFileName());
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
