package np.com.ideabreed.nepalisignageremote.activities.util;

import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Entrance effects for the previews. The names are the ones in the string-array R.array.effects,
 * which the add and edit screens offer.
 */
public class Utils {

    private static final long DURATION = 800;

    /**
     * Starts the named effect on the view. index is the item's position in its preview list; the
     * effect is the same whatever the position. A null or unknown name animates nothing.
     */
    public static void animationUtils(View view, int index, String effect) {
        if (effect == null) {
            return;
        }
        Animation animation;
        switch (effect) {
            case "fade_in":
                animation = new AlphaAnimation(0f, 1f);
                break;
            case "slide_in_left":
                animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                break;
            case "slide_in_right":
                animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
                break;
            case "slide_in_top":
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f);
                break;
            case "slide_in_bottom":
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
                break;
            case "zoom_in":
                animation = new ScaleAnimation(0f, 1f, 0f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                break;
            case "rotate_in":
                animation = new RotateAnimation(-180f, 0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                break;
            default:
                Log.d("Utils", "animationUtils: unknown effect " + effect);
                return;
        }
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}
