/*
 * Lists text banners, rendering each banner's stored file name as HTML next to its type, effect
 * and duration. It works like the image adapter: setData swaps in the caller's list, the inner
 * view holder reads it, and the delete icon confirms and then sends a Retrofit delete for the file
 * id, with a 2xx reply removing the banner. A long press opens EditBannerText and passes the
 * duration and fit as strings.
 */
package np.com.ideabreed.nepalisignageremote.activities.adapters.banner;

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
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.RemoteApiEnd;
import np.com.ideabreed.nepalisignageremote.activities.remoteEnd.baseclass.BaseClassBanner;
import np.com.ideabreed.nepalisignageremote.activities.secondaryActivities.banner.edit.EditBannerText;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BannerTextAdapter extends RecyclerView.Adapter<BannerTextAdapter.BannerTextViewHolder> {
    private Context context;
    /**
     * Empty until setData is called; after that it is the caller's own list, so deletions here
     * also shorten that list.
     */
    private List<DBBannerModel> dbBannerModels = new ArrayList<>();

    public BannerTextAdapter(Context context){
       this.context = context;
    }
    @NonNull
    @Override
    public BannerTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.banner_text_item,parent,false);
        return new BannerTextViewHolder(view);
    }

    /**
     * Swaps the list by reference and redraws every row, since no per-item change is computed.
     */
    public void setData(List<DBBannerModel> dbBannerModels){
        this.dbBannerModels = dbBannerModels;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull BannerTextViewHolder holder, int position) {
       DBBannerModel dbBannerModel = dbBannerModels.get(position);
       // Html.fromHtml parses the file name field as markup, so tags in it show as styling rather
       // than as literal text.
       holder.filename.setText(Html.fromHtml(dbBannerModel.getFileName()));
       holder.type.setText(dbBannerModel.getFileType());
       holder.effect.setText(dbBannerModel.getEffectType());
       // String.valueOf turns the numeric duration into text, so setText shows the number itself.
       holder.duration.setText(String.valueOf(dbBannerModel.getTimeDuration()));
    }

    @Override
    public int getItemCount() {
        // Both branches give the list size, which is 0 for an empty list.
        if (dbBannerModels.size()>0){
            return dbBannerModels.size();
        }else {
            return 0;
        }

    }

    public class BannerTextViewHolder extends RecyclerView.ViewHolder {
       TextView filename,type,effect,duration;
       ImageView deleteBtn;
        /**
         * The constructor is private, yet onCreateViewHolder can still create holders, because
         * Java lets an enclosing class reach its inner class's private members.
         */
        private BannerTextViewHolder(@NonNull View itemView) {
            super(itemView);
            filename = itemView.findViewById(R.id.bannerContent);
            type = itemView.findViewById(R.id.bannerTextType);
            effect = itemView.findViewById(R.id.bannerTexteffect);
            duration = itemView.findViewById(R.id.bannerTextduration);
            deleteBtn = itemView.findViewById(R.id.deleteBannerText);
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Captured before the dialog opens, so the id sent and the item removed stay
                    // this banner's even if rows shift in the meantime.
                    final DBBannerModel dbBannerModel = dbBannerModels.get(position);

                    AlertDialog.Builder alertDialog;
                    alertDialog = new AlertDialog.Builder(context);
                    alertDialog.setTitle("Delete");
                    alertDialog.setMessage("Are You Sure ?");

                    // The positive slot is labelled CANCEL and just dismisses; YES sits in the
                    // negative slot and starts the delete.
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
                            // Android, Retrofit returns the reply on the main thread, where the
                            // list and views can be changed.
                            RemoteApiEnd deleteTextApi = BaseClassBanner.getRetrofit().create(RemoteApiEnd.class);
                            Call<ResponseBody> deleteTextCall = deleteTextApi.deleteBannerText(dbBannerModel.getFileId());
                            deleteTextCall.enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                                    // Only a 2xx response removes the row. An error status or a
                                    // failure is shown and the row stays.
                                    if (response.isSuccessful()){
                                        // Removes this banner itself, since the list may have
                                        // changed during the request.
                                        dbBannerModels.remove(dbBannerModel);
                                        BannerTextAdapter.this .notifyDataSetChanged();
                                        BannerTextAdapter.this.notifyItemChanged(position);
                                        Toast.makeText(context,"deleted >>>"+dbBannerModel.getFileId(),Toast.LENGTH_SHORT).show();
                                    } else {
                                        // For example, a 403 reply with message Forbidden shows
                                        // "ERROR 403 Forbidden".
                                        Toast.makeText(context, "ERROR " + response.code() + " " + response.message(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                                    // Reached when no reply arrives at all, such as on a network
                                    // error, so only the exception message can be shown.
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
                    int position = getAdapterPosition();
                    DBBannerModel dbBannerModel = dbBannerModels.get(position);
                    Intent intent = new Intent(context, EditBannerText.class);
                    intent.putExtra("fileId",dbBannerModel.getFileId());
                    intent.putExtra("fileName",dbBannerModel.getFileName());
                    // pickTime and fit go out as strings, so EditBannerText must read them with
                    // getStringExtra; reading them as a number or a boolean would yield the
                    // default value instead.
                    intent.putExtra("pickTime",String.valueOf(dbBannerModel.getTimeDuration()));
                    intent.putExtra("effect",dbBannerModel.getEffectType());
                    intent.putExtra("fit",String.valueOf(dbBannerModel.isFit()));
                    context.startActivity(intent);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }
}
