/*
 * Custom View that holds watch-face display values such as steps, weather, battery and heart rate,
 * drawing nothing beyond the base View. Its setters only store values and never request a redraw.
 * A RefreshHandler tied to the view schedules repaints: message 0 invalidates, message 1 queues a
 * 0 unless one is already waiting, and message 2 re-posts a PendingMessage on its own delay.
 * setWatchFace stops every repeating message tracked in pendingMessages and requests a new layout,
 * which brings onMeasure and sets needsMeasure again.
 */
package com.obvelio.watchFace;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import watch.face.data.WatchFaceData;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WatchFaceView extends View {
    public int heartRate;
    public boolean screenTurnedOffOnce;
    public int languageMode;
    public int batteryPercent;
    public boolean btConnected;
    public boolean useMetric;
    public boolean hourModeIs12;
    public int weatherTemperatureLow;
    public int weatherTemperatureHigh;
    public int weatherTemperatureCurrent;
    public int weatherPhenomenon;
    public long steps;
    public long stepsGoal;
    public double calories;
    public double caloriesGoal;
    public double distance;
    public double distanceGoal;
    public int faceWidth = 240;
    public int faceHeight = 240;
    public float scale = 1.0F;
    public final Matrix drawMatrix = new Matrix();
    /**
     * Starts true and is set true on each measure pass; no code here resets it.
     */
    public boolean needsMeasure = true;
    /**
     * Tracks the repeating message-2 entries so that setWatchFace can stop all of them.
     */
    public final Map<?, PendingMessage> pendingMessages = new HashMap<>();
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the view,
     * so that thread must have one.
     */
    public final RefreshHandler refreshHandler = new RefreshHandler(this);

    public WatchFaceView(Context context) {
        super(context);
    }

    public WatchFaceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WatchFaceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.needsMeasure = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Like every setter here, this only stores the value; a repaint needs invalidate or a message
     * 0 or 1 to the handler.
     */
    public void setBatteryPercent(int v) {
        this.batteryPercent = v;
    }

    public void setBtConnected(boolean b) {
        this.btConnected = b;
    }

    public void setCalories(double v) {
        this.calories = v;
    }

    public void setCaloriesGoal(double v) {
        this.caloriesGoal = v;
    }

    public void setDistance(double v) {
        this.distance = v;
    }

    public void setDistanceGoal(double v) {
        this.distanceGoal = v;
    }

    public void setHeartRate(int v) {
        this.heartRate = v;
    }

    public void setHourModeIs12(boolean b) {
        this.hourModeIs12 = b;
    }

    public void setLanguageMode(int v) {
        this.languageMode = v;
    }

    public void setScreenTurnedOffOnce(boolean b) {
        this.screenTurnedOffOnce = b;
    }

    public void setSteps(long v) {
        this.steps = v;
    }

    public void setStepsGoal(long v) {
        this.stepsGoal = v;
    }

    public void setUseMetric(boolean b) {
        this.useMetric = b;
    }

    public void setWatchFace(WatchFaceData watchFaceData) {
        // Each entry is marked cancelled before its queued copies are removed, so a copy that is
        // already being dispatched stops at the cancelled check instead of posting again.
        for (Map.Entry<?, PendingMessage> entry : this.pendingMessages.entrySet()) {
            WatchFaceView.PendingMessage pending = entry.getValue();
            pending.cancelled = true;
            // Removes only what-2 messages whose obj is this same PendingMessage instance.
            this.refreshHandler.removeMessages(2, pending);
        }

        this.pendingMessages.clear();
        // Triggers a new measure pass, and onMeasure then sets needsMeasure to true.
        this.requestLayout();
    }

    public void setWeatherPhenomenon(int v) {
        this.weatherPhenomenon = v;
    }

    public void setWeatherTemperatureCurrent(int v) {
        this.weatherTemperatureCurrent = v;
    }

    public void setWeatherTemperatureHigh(int v) {
        this.weatherTemperatureHigh = v;
    }

    public void setWeatherTemperatureLow(int v) {
        this.weatherTemperatureLow = v;
    }

    /**
     * delayMillis is the gap between repeats, sent turns true once the handler has dispatched it,
     * and cancelled ends the repeat.
     */
    public static class PendingMessage {
        public long delayMillis;
        public boolean sent;
        public boolean cancelled;
    }

    public static class RefreshHandler extends Handler {
        /**
         * A weak reference lets the view be collected while messages are still queued; once it is
         * gone, handleMessage drops every message.
         */
        public final WeakReference<WatchFaceView> owner;

        public RefreshHandler(WatchFaceView view) {
            this.owner = new WeakReference<>(view);
        }

        // 0 redraws now, 1 queues a redraw unless one is pending, 2 re-posts itself until cancelled
        @Override
        public void handleMessage(@NonNull Message msg) {
            WatchFaceView view = (WatchFaceView)this.owner.get();
            if(view != null) {
                switch(msg.what) {
                    case 0:
                        view.invalidate();
                        break;
                    case 1:
                        // Coalesces requests: three message 1s handled before the queued 0 runs
                        // leave a single 0 in the queue, giving one invalidate.
                        if(!this.hasMessages(0)) {
                            this.sendEmptyMessage(0);
                        }
                        break;
                    case 2:
                        WatchFaceView.PendingMessage pending = (WatchFaceView.PendingMessage)msg.obj;
                        // A cancelled entry returns without posting again, which ends its loop.
                        if(pending.cancelled) {
                            return;
                        }

                        pending.sent = true;
                        // The new message carries the same PendingMessage, so a later
                        // removeMessages(2, pending) still finds it.
                        Message newMsg = this.obtainMessage(2, pending);
                        this.sendMessageDelayed(newMsg, pending.delayMillis);
                }

            }
        }
    }
}
