/*
 * Lists right-side text items in a RecyclerView and lets the user delete or edit each one. The
 * owner supplies the list through setData. Each bound row shows the item's HTML text as styled
 * text along with its type, effect and duration, and the row's data is logged as JSON. The delete
 * icon asks for confirmation, calls the remote text-delete endpoint with the item's file id and,
 * on success, removes the item from the shared list. A long press opens EditRightText with the
 * item's fields as extras.
 */
package np.com.ideabreed.nepalisignageremote.activities.adapters.right;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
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

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRightModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassLeft;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.rightcontent.edit.EditRightText;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RightTextAdapter extends RecyclerView.Adapter<RightTextAdapter.RightTextViewHolder> {

    /**
     * Empty until setData runs, so no rows appear before then; afterwards this is the very list
     * the caller passed in, and deletions change it in place.
     */
    List<DBRightModel> dbRightModelList = new ArrayList<>();
    /**
     * Serves layout inflation, the confirmation dialog, toasts and launching the edit screen.
     */
    Context context;

    public RightTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference without copying and asks RecyclerView to rebind all rows, since it
     * gives no detail about which items changed.
     */
    public void setData(List<DBRightModel> dbRightModelList) {
        this.dbRightModelList = dbRightModelList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RightTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.right_text_item, parent, false);
        return new RightTextViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RightTextViewHolder holder, int position) {
        DBRightModel rightModel = dbRightModelList.get(position);
        // Gson serialises the whole model to JSON for the debug log on every bind, so the output
        // grows with the number of rows shown.
        Log.d("RTA", "onBindViewHolder: "+new Gson().toJson(rightModel));
        // For this item type the text content is kept in the file name field as HTML;
        // Html.fromHtml turns tags such as <b> into styling, so the row shows formatted text
        // rather than raw markup.
        holder.content.setText(Html.fromHtml(rightModel.getFileName()));
        holder.type.setText(rightModel.getFileType());
        holder.effect.setText(rightModel.getEffectType());
        // String.valueOf is needed because setText with an int would be taken as a string resource
        // id.
        holder.duration.setText(String.valueOf(rightModel.getTimeDuration()));

    }

    @Override
    public int getItemCount() {
        // The two branches agree: the result is always the list size, 0 when it is empty.
        if (dbRightModelList.size() > 0) {
            return dbRightModelList.size();
        } else {
            return 0;
        }
    }

    /**
     * Kept non-static so the click handlers can use the outer adapter's list, context and notify
     * calls.
     */
    public class RightTextViewHolder extends RecyclerView.ViewHolder {
        TextView content, type, effect, duration;
        ImageView deleteButton;

        /**
         * Listeners are attached once, when the holder is created, and work out the current
         * adapter position each time they fire.
         */
        private RightTextViewHolder(@NonNull View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.rightContent);
            type = itemView.findViewById(R.id.rightTextType);
            effect = itemView.findViewById(R.id.rightTexteffect);
            duration = itemView.findViewById(R.id.rightTextduration);
            deleteButton = itemView.findViewById(R.id.deleteRightText);

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
//before delete get item position from adapter
                    final int position = getAdapterPosition();
                    // Position and item are taken when the delete icon is tapped, before the
                    // dialog opens; the server call later uses this item's file id, and its reply
                    // removes this item, wherever it then stands.
                    final DBRightModel dbRightModel = dbRightModelList.get(position);
                    // The CANCEL label sits on the positive button and only dismisses; YES sits on
                    // the negative button and performs the deletion.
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
                            // The callback of the enqueued call comes back on Android's main
                            // thread after the network work finishes elsewhere, which lets it edit
                            // the list and notify the adapter directly.
                            RemoteApiEnd remoteApiEnd = BaseClassLeft.getRetrofit().create(RemoteApiEnd.class);
                            Call<ResponseBody> call = remoteApiEnd.deleteRightText(dbRightModel.getFileId());
                            call.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                    // Only a successful HTTP response removes the row; an error
                                    // status or a network failure is shown and the list is unchanged.
                                    if(response.isSuccessful()){
                                        // remove(Object) looks up the captured model by equality,
                                        // so the removal hits that entry even if other rows moved
                                        // meanwhile.
                                        dbRightModelList.remove(dbRightModel);
                                        notifyDataSetChanged();
                                        notifyItemChanged(position);
                                        Toast.makeText(context,"deleted >>>"+dbRightModel.getFileId(),Toast.LENGTH_SHORT).show();
                                    } else {
                                        // A server error shows status code and reason phrase, e.g.
                                        // "ERROR 500 Internal Server Error".
                                        Toast.makeText(context, "ERROR " + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                    // A throwable with no message yields the text "ERROR null".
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



                    // Unlike the image and video adapters, no filePath extra is sent; the HTML
                    // text travels in the fileName extra.
                    Intent editRightText = new Intent(context, EditRightText.class);
                    editRightText.putExtra("fileId", rightModel.getFileId());
                    editRightText.putExtra("fileName",rightModel.getFileName());
                    editRightText.putExtra("effect",rightModel.getEffectType());
                    editRightText.putExtra("pickTime", rightModel.getTimeDuration());
                    editRightText.putExtra("isFit",rightModel.isFit());
                    context.startActivity(editRightText);
                    // Consuming the long press stops a normal click from being delivered as well.
                    return true;
                }
            });

        }
    }
}
