package com.dradanor.orunningplus.view.drag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The custom watch face's preview: the picked picture with the time drawn on it. The time is
 * dragged to the top, right, bottom or left edge; each move reports its place (0 top, 1 right,
 * 2 bottom, 3 left) to the listener.
 */
public class DialDragView extends View {

    public interface OnTimeTextDirectionListener {
        void onChange(int direction);
    }

    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint back = new Paint();
    private final Rect textBounds = new Rect();
    private final Rect whole = new Rect();
    private Bitmap picture;
    private int direction;
    private OnTimeTextDirectionListener listener;

    public DialDragView(Context context) {
        this(context, null);
    }

    public DialDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text.setColor(Color.WHITE);
        text.setTextSize(28 * getResources().getDisplayMetrics().density);
        back.setColor(Color.parseColor("#37474F"));
    }

    public void setOnTimeTextDirectionListener(OnTimeTextDirectionListener listener) {
        this.listener = listener;
    }

    public void setPicture(Bitmap picture) {
        this.picture = picture;
        invalidate();
    }

    public int getDirection() {
        return direction;
    }

    /** Puts the time at this edge (0 top, 1 right, 2 bottom, 3 left) and reports it. */
    public void setDirection(int direction) {
        this.direction = direction;
        invalidate();
        if (listener != null) listener.onChange(direction);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        // The edge nearest the finger where it is let go.
        float x = event.getX() / Math.max(1, getWidth()), y = event.getY() / Math.max(1, getHeight());
        float[] distance = {y, 1 - x, 1 - y, x};
        int nearest = 0;
        for (int i = 1; i < 4; i++) if (distance[i] < distance[nearest]) nearest = i;
        setDirection(nearest);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        whole.set(0, 0, getWidth(), getHeight());
        if (picture != null) canvas.drawBitmap(picture, null, whole, null);
        else canvas.drawRect(whole, back);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        text.getTextBounds(time, 0, time.length(), textBounds);
        float margin = 12 * getResources().getDisplayMetrics().density;
        float cx = (getWidth() - textBounds.width()) / 2f, cy = (getHeight() + textBounds.height()) / 2f;
        switch (direction) {
            case 0: cy = margin + textBounds.height(); break;
            case 1: cx = getWidth() - margin - textBounds.width(); break;
            case 2: cy = getHeight() - margin; break;
            default: cx = margin;
        }
        canvas.drawText(time, cx, cy, text);
    }
}
