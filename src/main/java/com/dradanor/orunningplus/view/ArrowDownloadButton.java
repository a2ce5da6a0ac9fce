/*
 * Paints a grey ring with a blue arc on it; three fields decide what the arc shows, and each
 * setter calls invalidate so onDraw repaints from them.
 */
package com.dradanor.orunningplus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round progress mark over a watch face while it is downloaded and sent: startAnimating() turns
 * an arc until the first progress comes, setProgress(0..100) then fills the ring.
 */
public class ArrowDownloadButton extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean animating;
    /**
     * -1 means no progress yet: onDraw then shows the spinning arc while animating, or else the
     * bare ring.
     */
    private float progress = -1;
    private float turn;

    public ArrowDownloadButton(Context context) {
        this(context, null);
    }

    public ArrowDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(stroke);
        ring.setColor(Color.parseColor("#B0BEC5"));
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(stroke);
        arc.setColor(Color.parseColor("#1E88E5"));
    }

    public void startAnimating() {
        animating = true;
        progress = -1;
        invalidate();
    }

    /** Download and transfer progress in percent. */
    public void setProgress(float percent) {
        // Clamped to 0..100, so for example 130 draws a full ring; once set, only startAnimating
        // or reset bring back -1.
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void reset() {
        animating = false;
        progress = -1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by a full stroke width so the stroke, centred on the oval's edge, stays inside the
        // view.
        float inset = ring.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, ring);
        if (progress >= 0) {
            // Starts at -90, the top, and runs clockwise at 3.6 degrees a percent: 25 gives a
            // quarter ring.
            canvas.drawArc(bounds, -90, progress * 3.6f, false, arc);
        } else if (animating) {
            canvas.drawArc(bounds, turn, 90, false, arc);
            // Moves 12 degrees a frame and asks for the next frame at once; the loop stops when
            // progress is set or reset clears animating.
            turn = (turn + 12) % 360;
            postInvalidateOnAnimation();
        }
    }
}
