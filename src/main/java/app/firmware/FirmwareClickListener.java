/*
 * Reveals the hidden file picker icon after a series of quick taps, keeping the latest tap times
 * in a fixed-size array held by the activity and reset after each reveal.
 */
package app.firmware;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity;

import app.agps.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class FirmwareClickListener implements View.OnClickListener {
    public final FirmwareUpdateActivity activity;

    public FirmwareClickListener(FirmwareUpdateActivity firmwareUpdateActivity) {
        this.activity = firmwareUpdateActivity;
    }

    // Shows the file picker once enough taps land within the click interval.
    @Override
    public final void onClick(View view) {
        FirmwareUpdateActivity firmwareUpdateActivity = this.activity;
        int activityCode = FirmwareUpdateActivity.code;
        Intrinsics.checkNotNullParameter(firmwareUpdateActivity, "this$0");
        long[] clickTimes = firmwareUpdateActivity.clickTimes;
        // Shifts every stored time one slot left, dropping the oldest, so the array stays a
        // sliding window of the most recent taps.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        long[] shiftedClickTimes = firmwareUpdateActivity.clickTimes;
        // The newest tap time goes into the last slot; uptimeMillis does not jump when the wall
        // clock is changed.
        shiftedClickTimes[shiftedClickTimes.length - 1] = SystemClock.uptimeMillis();
        // The oldest slot is checked: with five slots and a 2000 ms interval, taps at 0, 300, 600,
        // 900 and 1200 ms leave 0 in slot zero, within 2000 ms of now, so the picker shows.
        if (firmwareUpdateActivity.clickTimes[0] >= SystemClock.uptimeMillis() - firmwareUpdateActivity.clickIntervalMillis) {
            // A fresh zero-filled array of clickCount slots means the next reveal needs a whole
            // new series of taps.
            firmwareUpdateActivity.clickTimes = new long[firmwareUpdateActivity.clickCount];
            ((ImageView) firmwareUpdateActivity._$_findCachedViewById(ViewIds.iv_select_file)).setVisibility(0);
        }
    }
}
