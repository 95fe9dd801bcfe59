// Stand-in for CustomAnalogClock (com.tomerrosenfeld.customanalogclockview), a library no registry here serves.
package com.tomerrosenfeld.customanalogclockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

/**
 * An analog clock: the face drawable, and the hour and minute hand drawables turned to the current
 * time. Each hand's art is the size of the face, with the hand pointing from the centre to 12; it
 * is drawn over the face and turned about the centre. With wrap_content the clock is the face's own
 * size times the scale. alpha is accepted and not used.
 */
public class CustomAnalogClock extends View {

    private Drawable face;
    private Drawable hourHand;
    private Drawable minuteHand;
    private boolean is24;
    private boolean hourOnTop;
    private float scale = 1f;
    private boolean autoUpdate;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            invalidate();
            if (autoUpdate) {
                postDelayed(this, 1000);
            }
        }
    };

    public CustomAnalogClock(Context context) {
        super(context);
    }

    public CustomAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, int faceId, int hourId, int minuteId, int alpha, boolean is24, boolean hourOnTop) {
        this.face = context.getResources().getDrawable(faceId, context.getTheme());
        this.hourHand = context.getResources().getDrawable(hourId, context.getTheme());
        this.minuteHand = context.getResources().getDrawable(minuteId, context.getTheme());
        this.is24 = is24;
        this.hourOnTop = hourOnTop;
        requestLayout();
        invalidate();
    }

    public void setScale(float scale) {
        this.scale = scale;
        requestLayout();
        invalidate();
    }

    public void setAutoUpdate(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        removeCallbacks(tick);
        if (autoUpdate) {
            post(tick);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(tick);
        if (autoUpdate) {
            post(tick);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (face != null) {
            width = Math.round(face.getIntrinsicWidth() * scale);
            height = Math.round(face.getIntrinsicHeight() * scale);
        }
        setMeasuredDimension(resolveSize(Math.max(width, 0), widthMeasureSpec),
                resolveSize(Math.max(height, 0), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (face == null) {
            return;
        }
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int left = Math.round(cx - size / 2f);
        int top = Math.round(cy - size / 2f);
        face.setBounds(left, top, left + size, top + size);
        face.draw(canvas);
        hourHand.setBounds(face.getBounds());
        minuteHand.setBounds(face.getBounds());

        Calendar now = Calendar.getInstance();
        float minutes = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60f;
        float hourAngle = is24
                ? (now.get(Calendar.HOUR_OF_DAY) + minutes / 60f) * 15f
                : (now.get(Calendar.HOUR) + minutes / 60f) * 30f;
        float minuteAngle = minutes * 6f;
        if (hourOnTop) {
            drawHand(canvas, minuteHand, minuteAngle, cx, cy);
            drawHand(canvas, hourHand, hourAngle, cx, cy);
        } else {
            drawHand(canvas, hourHand, hourAngle, cx, cy);
            drawHand(canvas, minuteHand, minuteAngle, cx, cy);
        }
    }

    private void drawHand(Canvas canvas, Drawable hand, float angle, float cx, float cy) {
        canvas.save();
        canvas.rotate(angle, cx, cy);
        hand.draw(canvas);
        canvas.restore();
    }
}
