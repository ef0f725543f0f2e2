/*
 * Draws a ring whose filled part shows progress against a maximum. Each setter stores its value
 * and invalidates. onDraw recomputes the circle from the current size and padding on every draw,
 * so the two values may be set in any order.
 */
package com.prilania.vtbsignin.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress ring: a grey full-circle track with a purple arc that sweeps
 * progress / max of the circle clockwise from the top.
 */
public class CustomCircleProgressBar extends View {

    private static final int TRACK_COLOR = 0xFFE5E5E5;
    private static final int ARC_COLOR = 0xFF8C6CF5;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    /**
     * Default maximum until setMaxProgress is called.
     */
    private int maxProgress = 100;
    private int progress;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // 8 dp in pixels. Track and arc share this width, so the arc lies exactly over the track.
        float stroke = 8 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(TRACK_COLOR);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(ARC_COLOR);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 160 dp, used when the parent leaves the size open. Padding is not added, so padding
        // shrinks the ring.
        int size = (int) (160 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float half = trackPaint.getStrokeWidth() / 2f;
        // Half the stroke is taken off so the stroke stays inside the view. At density 2, a 320 px
        // square with no padding gives a radius of 160 - 8 = 152.
        float radius = Math.min(w, h) / 2f - half;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, trackPaint);
        // With a zero maximum or no progress, only the track is drawn; this also avoids dividing
        // by zero.
        if (maxProgress > 0 && progress > 0) {
            // Clamp so an overshooting progress never draws more than a full turn.
            float sweep = 360f * Math.min(progress, maxProgress) / maxProgress;
            // -90 degrees is twelve o'clock; for example, progress 3 of 60 sweeps 18 degrees.
            canvas.drawArc(oval, -90f, sweep, false, arcPaint);
        }
    }
}
