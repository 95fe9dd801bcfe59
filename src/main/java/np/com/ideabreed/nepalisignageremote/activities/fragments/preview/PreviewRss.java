/*
 * Shows a one-time preview of the scrolling notice and news strips, filled from the local database
 * when the view is built. onViewCreated reads the notice, news and RSS lists through the DAO on
 * the calling thread. It then binds the views and sets the news heading from the first RSS row.
 * Last it calls setNoticeView and setSlidingNews, which read those list fields and views, so they
 * must run after the lists and views are assigned. Later database changes are not seen until the
 * view is created again.
 */
package np.com.ideabreed.nepalisignageremote.activities.fragments.preview;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

import np.com.ideabreed.nepalisignageremote.R;
import np.com.ideabreed.nepalisignageremote.activities.database.DBDataBase;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBNewsModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBNoticeModel;
import np.com.ideabreed.nepalisignageremote.activities.database.dataModels.DBRssModel;

import org.jetbrains.annotations.NotNull;

public class PreviewRss extends Fragment {
    TextView sliding_notice, sliding_news, news_title,notice_title;
    private StringBuilder sliding_notice_content, sliding_news_content;
    private DBDataBase db;
    private List<DBNoticeModel> dbNoticeModels;
    private List<DBNewsModel> newsModels;
    private List<DBRssModel> rssModels;
    private String news_source;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_preview_rss, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        db = DBDataBase.getInstance(getContext());
        // The three lists are fetched once here and kept in fields; the two setter methods called
        // at the end read them, so these assignments must stay ahead of those calls.
        dbNoticeModels = db.dbdao().getAllNoticeCount();
        newsModels = db.dbdao().getNews();
        rssModels = db.dbdao().getAllRss();
        sliding_notice = view.findViewById(R.id.preview_notice);
        news_title = view.findViewById(R.id.sliding_news_title);
        sliding_news = view.findViewById(R.id.sliding_news);
        // Only the first RSS row picks the heading. An empty list, or a type matching none of the
        // four cases, leaves whatever title the layout already holds.
        if(rssModels.size()!=0){
            String source = rssModels.get(0).getType();
            switch (source) {
                case "setopati":
                    news_title.setText("सेतोपाटी");
                    break;
                case "cnn":
                    news_title.setText("CNN");
                    break;
                case "bbc_nepali":
                    news_title.setText("बि.बि.सि. नेपाली");
                    break;
                case "bbc_english":
                    news_title.setText("BBC English");
                    break;
            }
        }
        // Notices are set before news; each method builds its own builder, so the order only
        // matters for the fields both read.
        setNoticeView();
        setSlidingNews();
    }

    private void setNoticeView() {
        sliding_notice_content = new StringBuilder();
        // With no notices the strip shows the no_notice string, so it is never blank.
        if (dbNoticeModels.size() == 0) {
            sliding_notice.setText(getResources().getString(R.string.no_notice));
            // A TextView scrolls marquee text only while selected, so this starts the scroll if
            // the layout uses marquee ellipsizing.
            sliding_notice.setSelected(true);
        } else {
            for (int i = 0; i < dbNoticeModels.size(); i++) {
                // Rows with null text are skipped. Each other row is run through Html.fromHtml and
                // padded with two tabs before and three after. For example, notices "A" and "B"
                // give "\t\tA\t\t\t\t\tB\t\t\t".
                if (dbNoticeModels.get(i).getText() != null) {
                    sliding_notice_content.append("\t\t").append(Html.fromHtml(dbNoticeModels.get(i).getText())).append("\t\t\t");
                }
            }
            sliding_notice.setText(sliding_notice_content);
            sliding_notice.setSelected(true);
        }
    }

    private void setSlidingNews() {
        sliding_news_content = new StringBuilder();
        // Unlike notices, an empty news list sets no placeholder and leaves the view's layout text
        // as it is.
        if(newsModels.size() != 0) {
            for (int i = 0; i < newsModels.size(); i++) {
                // Each feed item is followed by four tabs with no leading gap, so two items "X"
                // and "Y" give "X\t\t\t\tY\t\t\t\t".
                sliding_news_content.append(newsModels.get(i).getNewsFeedData()).append("\t\t\t\t");
            }
            sliding_news.setText(sliding_news_content.toString());
            sliding_news.setSelected(true);
        }


    }
}
