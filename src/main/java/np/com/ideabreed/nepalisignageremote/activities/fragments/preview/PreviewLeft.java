/*
 * Plays a looping preview of the left-area items read from the local database, which can be video,
 * image, HTML text or PDF. onViewCreated finds the views, reads the list once and, when it has
 * items, starts a runnable on leftHanlder. That runnable shows one item and reposts itself after
 * that item's time duration. A PDF item starts a second runnable on pdfHandler that steps through
 * its pages every 5 seconds. Each item run clears pdfHandler first, so page stepping lasts only
 * while the PDF is on screen, and onDestroyView clears both handlers.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;
import java.util.Objects;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBLeftModel;
import np.com.ideabreed.nepalisignageremote.activities.util.Utils;

import org.jetbrains.annotations.NotNull;

public class PreviewLeft extends Fragment {

    private List<DBLeftModel> leftContentList;
    private Context context;
    private DBDataBase db;
    View rootView;
    Handler leftHanlder;
    // Posts the page steps of the PDF on show, so the next item can cancel them.
    Handler pdfHandler;

    ImageView left_image_view;
    VideoView left_video_view;
    TextView left_caption;
    VerticalMarqueeTextView left_text_view;
    PDFView left_pdf_view;


    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The context comes from the container, so the fragment must be inflated into a parent
        // view; a null container throws here.
        context=container.getContext();
        return inflater.inflate(R.layout.fragment_preview_left, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        left_caption=view.findViewById(R.id.preview_left_cation);
        left_image_view=view.findViewById(R.id.preview_left_image);
        left_video_view=view.findViewById(R.id.preview_left_video);
        left_text_view= view.findViewById(R.id.preview_left_text);
        left_pdf_view=view.findViewById(R.id.preview_left_pdf);
        db=DBDataBase.getInstance(getContext());
        // requireNonNull throws if the fragment has no activity at this point.
        rootView = Objects.requireNonNull(getActivity()).getWindow().getDecorView().getRootView();

        // The list is read once per view and is not read again while the loop runs.
        leftContentList=db.dbdao().getAllLeftContent();

        // An empty list posts nothing and leaves both handlers null, so onDestroyView skips its
        // cleanup.
        if (leftContentList.size()!=0){
            // This handler posts to the main thread's queue, so each run may change the views
            // directly. Both are kept in fields, so onDestroyView can end the loops.
            leftHanlder=new Handler();
            pdfHandler=new Handler();

            leftHanlder.postDelayed(new Runnable() {
            // index is the item the next run shows, and delayTimeLeft is the wait before the run
            // after it. Both live in the runnable instance, which is reposted as is.
            int index=0;
            int delayTimeLeft;

                @Override
                public void run() {
                    leftContentList.get(index).getFileName();
                    File file=new File(leftContentList.get(index).getFilePath());

                    Log.d("LEFT", "setLeftView: file"+file);
                    // Every view is hidden first, so only the one for the current type shows. A
                    // type that matches no case leaves all views hidden and keeps the previous
                    // item's delay, or 0 on the first run.
                    left_video_view.setVisibility(View.GONE);
                    left_image_view.setVisibility(View.GONE);
                    left_text_view.setVisibility(View.GONE);
                    left_pdf_view.setVisibility(View.GONE);
                    left_caption.setVisibility(View.GONE);
                    // The page steps of the PDF shown before end here.
                    pdfHandler.removeCallbacksAndMessages(null);
                    switch (leftContentList.get(index).getFileType()){
                        case "video":
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) left_video_view.getLayoutParams();

                            // Fit pins the video to all four parent edges to fill the area;
                            // otherwise those rules are dropped and the view is centered at its
                            // own size.
                            if (leftContentList.get(index).isFit()){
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
                            left_video_view.setLayoutParams(layoutParams);
                            left_video_view.setVisibility(View.VISIBLE);

                            // Puts the video's surface above the window, so other views do not
                            // cover it.
                            left_video_view.setZOrderOnTop(true);
                            left_video_view.setVideoURI(Uri.fromFile(file));
                            left_video_view.getDuration();
                            left_video_view.start();
                            // The value goes to postDelayed, so it is taken as milliseconds.
                            delayTimeLeft=leftContentList.get(index).getTimeDuration();
                            break;
                        case "image":
                            left_image_view.setVisibility(View.VISIBLE);
                            Utils.animationUtils(left_image_view,index,leftContentList.get(index).getEffectType());
                            // Picasso loads the file off the main thread and sets the image when
                            // it is ready.
                            Picasso.get().load(Uri.fromFile(file)).into(left_image_view);

                            Utils.animationUtils(left_caption,index,leftContentList.get(index)
                                    .getEffectType());
                            delayTimeLeft=leftContentList.get(index).getTimeDuration();

                            break;
                        case "text":
                            left_text_view.setVisibility(View.VISIBLE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // Text items carry their HTML in the file name field. API 24 and
                                // up take the mode flag; older versions use the one-argument form.
                                left_text_view.setText(Html.fromHtml(leftContentList.get(index).getFileName(), Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                left_text_view.setText(Html.fromHtml(leftContentList.get(index).getFileName()));
                            }
                            left_text_view.setVerticalFadingEdgeEnabled(false);
                            delayTimeLeft=leftContentList.get(index).getTimeDuration();
                            break;
                        case "pdf":
                            left_pdf_view.setVisibility(View.VISIBLE);
                            // Opens the file at page 0, with each page scaled to fit both the
                            // width and the height of the view.
                            left_pdf_view.fromUri(Uri.fromFile(file))
                                    .defaultPage(0)
                                    .pageFitPolicy(FitPolicy.BOTH)
                                    .load();
                            // step through the PDF pages every 5 seconds, until the next item shows
                            // The first page step runs 10 ms after the load call.
                            pdfHandler.postDelayed(new Runnable() {
                                // pageIndex lives in this runnable instance, so each repost moves
                                // one page on.
                                int pageIndex = 0;

                                @Override
                                public void run() {
                                    left_pdf_view.useBestQuality(true);
                                    left_pdf_view.getMidZoom();
                                    // The second argument animates the move to the page.
                                    left_pdf_view.jumpTo(pageIndex,true);
                                    left_pdf_view.loadPages();

                                    Log.d("PDFTAGS","Page "+String.valueOf(pageIndex));
                                    // The next step is posted before the end check, so the
                                    // removeCallbacks below is what cancels it. With a page count
                                    // of 3, steps run for pageIndex 0 to 4, and the loop stops
                                    // during the run at 4.
                                    pdfHandler.postDelayed(this,5000);

                                    if (pageIndex>left_pdf_view.getPageCount()){
                                        pdfHandler.removeCallbacks(this);
                                        Log.d("PDFTAGS","Total Page "+String.valueOf(left_pdf_view.getPageCount()));
                                        Log.d("PDFTAGS","Page Ended");
                                    }
                                    pageIndex++;
                                }
                            }, 10);
                            // The item's duration can cut the PDF short, because the next item run
                            // clears pdfHandler. Counting from the start of this run, a duration
                            // of 12000 ms shows page steps at 10, 5010 and 10010 ms, so only pages
                            // 0, 1 and 2 appear.
                            delayTimeLeft=leftContentList.get(index).getTimeDuration();
                            break;
                    }
                    index++;
                    // With 4 items, index goes 0 to 3, then 4 > 3 sets it back to 0.
                    if (index>leftContentList.size()-1){
                        index=0;
                    }
                    // Reposting this instance carries index and delay into the next run.
                    leftHanlder.postDelayed(this,delayTimeLeft);

                }
            },10);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The loop starts again with the next view, so it and its page steps end with this one.
        if (leftHanlder!=null){
            leftHanlder.removeCallbacksAndMessages(null);
            // pdfHandler is created together with leftHanlder, so it is non-null whenever this
            // branch runs.
            pdfHandler.removeCallbacksAndMessages(null);
        }
    }
}
