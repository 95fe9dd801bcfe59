/*
 * Plays a looping preview of the banner items stored in the local database inside one fragment.
 * onViewCreated finds the caption, image, video and text views and reads the banner list once.
 * When the list has items, it posts a runnable that shows one item and then reposts itself after
 * that item's time duration, moving through the list in order and wrapping around. Each run hides
 * every view before showing the one that matches the item's type. onDestroyView removes every
 * pending post on the handler, so the loop lives only as long as the view.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.preview;

import android.content.Context;
import android.lib.widget.verticalmarqueetextview.VerticalMarqueeTextView;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBBannerModel;
import np.com.ideabreed.nepalisignageremote.activities.util.Utils;

import org.jetbrains.annotations.NotNull;

public class PreviewBanner extends Fragment {
    private Context context;
    private DBDataBase db;
    private Handler handler;
    private Runnable runnable;
    private List<DBBannerModel> bannerContentList;
    ImageView banner_image_view;
    VideoView banner_video_view;
    VerticalMarqueeTextView banner_text_view;
    TextView banner_caption;
    private String mac_address,username,userId;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context comes from the container, so the fragment must be inflated into a parent
        // view; a null container throws here.
        context=container.getContext();
        return inflater.inflate(R.layout.preview_banner, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        banner_caption=view.findViewById(R.id.preview_banner_caption);
        banner_image_view=view.findViewById(R.id.preview_banner_image);
        banner_video_view=view.findViewById(R.id.preview_banner_video);
        banner_text_view= view.findViewById(R.id.preview_banner_text);
        db=DBDataBase.getInstance(getContext());

        // The list is read once when the view is created and is not read again, so items added to
        // the database later show only after the view is created again.
        bannerContentList=db.dbdao().getAllBanner();

        // With no items nothing is posted and handler stays null, which is why onDestroyView
        // checks it before removing posts.
        if (bannerContentList.size()!=0){
            // Created on the thread that runs onViewCreated, the main thread, so the runnable can
            // update the views directly. Kept in a field, so onDestroyView can end the loop.
            handler=new Handler();

            handler.postDelayed(new Runnable() {
                // index points at the item the next run shows, and delayTimeBanner holds the wait
                // before the run after it. Both keep their values between runs because the same
                // runnable instance is reposted.
                int index=0;
                int delayTimeBanner;

                @Override
                public void run() {
                    bannerContentList.get(index).getFileName();
                    File file=new File(bannerContentList.get(index).getFilePath());

                    Log.d("BANNER", "setBannerView: file"+file);
                    // Every view is hidden first, so only the one for the current item's type
                    // shows. A type that matches no case leaves all views hidden and keeps the
                    // delay of the item before, or 0 on the very first run.
                    banner_video_view.setVisibility(View.GONE);
                    banner_image_view.setVisibility(View.GONE);
                    banner_text_view.setVisibility(View.GONE);
                    banner_caption.setVisibility(View.GONE);
                    switch (bannerContentList.get(index).getFileType()){
                        case "video":
                            banner_video_view.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner_video_view.getLayoutParams();
                            // Fit pins the video view to all four parent edges so it stretches
                            // over the banner area; otherwise those rules are dropped and the view
                            // is centered at its own size.
                            if (bannerContentList.get(index).isFit()) {
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            } else {
                                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            }
                            banner_video_view.setLayoutParams(layoutParams);
                            // Puts the video's surface above the window, so the other views do not
                            // cover it.
                            banner_video_view.setZOrderOnTop(true);
                            banner_video_view.setVideoURI(Uri.fromFile(file));
                            banner_video_view.getDuration();
                            banner_video_view.start();
                            // The value is passed to postDelayed below, so it is taken as
                            // milliseconds.
                            delayTimeBanner=bannerContentList.get(index).getTimeDuration();
                            break;
                        case "image":
                            banner_image_view.setVisibility(View.VISIBLE);
                            banner_image_view.setScaleType(ImageView.ScaleType.FIT_XY);
                            Utils.animationUtils(banner_image_view,index,bannerContentList.get(index).getEffectType());
                            // Picasso decodes the file off the main thread and fills the view when
                            // it is done, so the image may appear a moment after the view turns
                            // visible.
                            Picasso.get().load(Uri.fromFile(file)).into(banner_image_view);

                            banner_caption.setVisibility(View.GONE);
                            Utils.animationUtils(banner_caption,index,bannerContentList.get(index).getEffectType());
                            delayTimeBanner=bannerContentList.get(index).getTimeDuration();

                            break;
                        case "text":
                            banner_text_view.setVisibility(View.VISIBLE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // Text items keep their HTML in the file name field. API 24 and up
                                // take the mode flag; older versions use the one-argument form.
                                banner_text_view.setText(Html.fromHtml(bannerContentList.get(index).getFileName(), Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                banner_text_view.setText(Html.fromHtml(bannerContentList.get(index).getFileName()));
                            }
                            banner_text_view.setVerticalFadingEdgeEnabled(false);
                            delayTimeBanner=bannerContentList.get(index).getTimeDuration();
                            break;
                    }
                    // wrap around to the first item after the last one
                    index++;
                    // With 3 items, index goes 0, 1, 2, then 3 > 2 resets it to 0.
                    if (index>bannerContentList.size()-1){
                        index=0;
                    }
                    // Reposting this same instance carries index and delay over to the next run.
                    handler.postDelayed(this,delayTimeBanner);

                }
            },10);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loop starts again with the next view, so it ends with this one.
        if (handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
    }
}
