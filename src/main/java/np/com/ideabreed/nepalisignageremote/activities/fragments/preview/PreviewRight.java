/*
 * Plays a looping preview of the right-area items read from the local database, which can be
 * video, image, HTML text or PDF. onViewCreated finds the views, reads the list once and, when it
 * has items, builds rightRunnable and posts it on rightHandler. Each run shows one item and
 * reposts itself after that item's time duration. A PDF item starts a page-stepping runnable on
 * pdfHandler that moves every 5 seconds. The next item run clears pdfHandler first, and
 * onDestroyView clears both handlers, so no posts outlive the view.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.preview;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;
import java.util.Objects;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRightModel;
import np.com.ideabreed.nepalisignageremote.activities.util.Utils;

import org.jetbrains.annotations.NotNull;

public class PreviewRight extends Fragment {

    private List<DBRightModel> rightContentList;
    private Context context;
    private Bitmap bitmap;
    Handler rightHandler;
    Runnable rightRunnable;
    // Posts the page steps of the PDF on show, so the next item can cancel them.
    Handler pdfHandler;
    private DBDataBase db;
    private File imageFile;
    View rootView;

    ImageView right_image_view;
    VideoView right_video_view;
    TextView right_caption;
    VerticalMarqueeTextView right_text_view;
    PDFView right_pdf_view;

    private String mac_address,username,userId;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context is taken from the container, so the fragment must be inflated into a parent
        // view; a null container throws here.
        context=container.getContext();
        return inflater.inflate(R.layout.fragment_preview_right, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        right_caption=view.findViewById(R.id.preview_right_caption);
        right_video_view=view.findViewById(R.id.preview_right_video);
        right_image_view=view.findViewById(R.id.preview_right_image);
        right_text_view= view.findViewById(R.id.preview_right_text);
        right_pdf_view=view.findViewById(R.id.preview_right_pdf);
        db=DBDataBase.getInstance(getContext());
        // requireNonNull throws if the fragment has no activity at this point.
        rootView = Objects.requireNonNull(getActivity()).getWindow().getDecorView().getRootView();


        // Read once per view; later database changes show only when the view is created again.
        rightContentList=db.dbdao().getAllRight();

        // An empty list creates no handlers, which is why onDestroyView checks rightHandler for
        // null.
        if (rightContentList.size()!=0){
            rightHandler=new Handler();
            pdfHandler=new Handler();
            // Kept in a field as well as posted; every run reposts this same instance, so its
            // index and delay carry over.
            rightRunnable=new Runnable() {
                int index=0;
                // index is the item the next run shows, and delayTimeRight is the wait in
                // milliseconds before the following run.
                int delayTimeRight;

                @Override
                public void run() {
                    rightContentList.get(index).getFileName();
                    File file=new File(rightContentList.get(index).getFilePath());

                    Log.d("RIGHT", "setRightView: file"+file);
                    // All views are hidden first, so only the current type's view shows. An
                    // unmatched type shows nothing and keeps the previous delay, or 0 on the first
                    // run.
                    right_video_view.setVisibility(View.GONE);
                    right_image_view.setVisibility(View.GONE);
                    right_text_view.setVisibility(View.GONE);
                    right_pdf_view.setVisibility(View.GONE);
                    right_caption.setVisibility(View.GONE);
                    // The page steps of the PDF shown before end here.
                    pdfHandler.removeCallbacksAndMessages(null);
                    switch (rightContentList.get(index).getFileType()){
                        case "video":
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) right_video_view.getLayoutParams();
                            // Fit pins the video to all four parent edges so it fills the area;
                            // otherwise those rules are removed and the view is centered at its
                            // own size.
                            if (rightContentList.get(index).isFit()){
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT );
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            }
                            else {
                                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                            }
                            right_video_view.setLayoutParams(layoutParams);
                            right_video_view.setVisibility(View.VISIBLE);
                            // Puts the video's surface above the window, so other views do not
                            // cover it.
                            right_video_view.setZOrderOnTop(true);
                            right_video_view.setVideoURI(Uri.fromFile(file));
                            right_video_view.getDuration();
                            right_video_view.start();
                            // Passed to postDelayed below, so the stored duration is taken as
                            // milliseconds.
                            delayTimeRight=rightContentList.get(index).getTimeDuration();

                            break;
                        case "image":
                            right_image_view.setVisibility(View.VISIBLE);
                            Utils.animationUtils(right_image_view,index,rightContentList.get(index).getEffectType());
                            // Picasso loads the file off the main thread and sets the image once
                            // it is decoded.
                            Picasso.get().load(Uri.fromFile(file)).into(right_image_view);

                            Utils.animationUtils(right_caption,index,rightContentList.get(index).getEffectType());
                            delayTimeRight=rightContentList.get(index).getTimeDuration();

                            break;
                        case "text":
                            right_text_view.setVisibility(View.VISIBLE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // Text items keep their HTML in the file name field. API 24 and up
                                // take the mode flag; older versions use the one-argument form.
                                right_text_view.setText(Html.fromHtml(rightContentList.get(index).getFileName(), Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                right_text_view.setText(Html.fromHtml(rightContentList.get(index).getFileName()));
                            }
                            right_text_view.setVerticalFadingEdgeEnabled(false);
                            delayTimeRight=rightContentList.get(index).getTimeDuration();

                            break;
                        case "pdf":
                            right_pdf_view.setVisibility(View.VISIBLE);
                            // Opens the file at page 0, with each page scaled to fit both the
                            // view's width and its height.
                            right_pdf_view.fromUri(Uri.fromFile(file))
                                    .defaultPage(0)
                                    .pageFitPolicy(FitPolicy.BOTH)
                                    .load();
                            // step through the PDF pages every 5 seconds, until the next item shows
                            // The first page step fires 10 ms after the load call.
                            pdfHandler.postDelayed(new Runnable() {
                                // pageIndex is kept in this runnable instance, so each repost
                                // advances one page.
                                int pageIndex = 0;

                                @Override
                                public void run() {
                                    right_pdf_view.useBestQuality(true);
                                    right_pdf_view.getMidZoom();
                                    // The second argument animates the move to the page.
                                    right_pdf_view.jumpTo(pageIndex,true);
                                    right_pdf_view.loadPages();
                                    Log.d("PDFTAGS","Page "+String.valueOf(pageIndex));
                                    // This repost happens before the end check, so removeCallbacks
                                    // below is what cancels it. For a page count of 2, steps run
                                    // at pageIndex 0, 1, 2 and 3, and the loop stops during the
                                    // run at 3.
                                    pdfHandler.postDelayed(this,5000);

                                    if (pageIndex>right_pdf_view.getPageCount()){
                                        pdfHandler.removeCallbacks(this);
                                        Log.d("PDFTAGS","Total Page "+String.valueOf(right_pdf_view.getPageCount()));
                                        Log.d("PDFTAGS","Page Ended");
                                    }
                                    pageIndex++;
                                }
                            }, 10);
                            // The PDF gets only this duration, because the next item run clears
                            // pdfHandler. For example, 8000 ms allows steps at 10 and 5010 ms
                            // after this run, so only pages 0 and 1 appear.
                            delayTimeRight=rightContentList.get(index).getTimeDuration();
                            break;
                    }
                    index++;
                    // With 2 items, index goes 0, 1, then 2 > 1 sets it back to 0.
                    if (index>rightContentList.size()-1){
                        index=0;
                    }
                    // Reposting the same instance keeps index and delay for the next run.
                    rightHandler.postDelayed(this,delayTimeRight);
                }
            };
            // The first item shows 10 ms after the view is created.
            rightHandler.postDelayed(rightRunnable,10);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loop starts again with the next view, so it and its page steps end with this one.
        if (rightHandler!=null){
            rightHandler.removeCallbacksAndMessages(null);
            // pdfHandler is created together with rightHandler, so it is non-null whenever this
            // branch runs.
            pdfHandler.removeCallbacksAndMessages(null);
        }
    }
}
