// Stand-in for VerticalMarqueeTextView (android.lib.widget.verticalmarqueetextview), a library no registry here serves.
package android.lib.widget.verticalmarqueetextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text keeps moving upwards, one pixel a step; once the text has left the top it
 * comes back in from the bottom.
 */
public class VerticalMarqueeTextView extends TextView {

    private static final long STEP_DELAY = 40;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (getLayout() != null) {
                int next = getScrollY() + 1;
                if (next > getLayout().getHeight()) {
                    next = -getHeight();
                }
                scrollTo(0, next);
            }
            postDelayed(this, STEP_DELAY);
        }
    };

    public VerticalMarqueeTextView(Context context) {
        super(context);
    }

    public VerticalMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(step);
        postDelayed(step, STEP_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(step);
    }
}
