/*
 * Runnable that pushes one heart-rate reading into IcMiraRioFragment. It logs the value, shows it,
 * picks a training-zone label from the fragment's age field, and shows the time of the reading.
 * The fragment and bean come from the constructor and are read only when run. Most view lookups go
 * through the fragment's cached-view finder and are skipped when the result is null.
 */
package app.drareza.listeners;

import android.widget.TextView;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.HeartRateBean;
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.DateUtils;
import app.util.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public final class HeartRateUpdater implements Runnable {
    public final HeartRateBean heartRate;
    public final IcMiraRioFragment fragment;
    
    @Override
    public final void run() {
        HeartRateBean bean = this.heartRate;
        IcMiraRioFragment owner = this.fragment;
        int classInit = IcMiraRioFragment.classInit;
        Intrinsics.checkNotNullParameter(bean, "$it");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The log text is a fixed prefix, the rate and a trailing space; logging has no effect on
        // the views.
        AppLogger.Logger.log(AppHelpers.newBuilderWithString("heart 查询4").append(bean.getHeartrate()).append(' ').toString());
        TextView lineView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_hr_line);
        if (lineView != null) {
            lineView.setText(AppHelpers.newBuilderWithString("").append(bean.getHeartrate()).toString());
        }
        // zones are percentages of the estimated maximum heart rate (220 - age)
        if (((double) bean.getHeartrate()) < ((double) (220 - owner.age)) * 50.0d * 0.01d) {
            // Reached when the rate is below half the maximum. For age 30 the maximum is 190, so
            // the later branches start at 95, 114, 133, 152 and 171, and a rate of 120 lands in
            // the easy band.
            ThemeTextView zoneView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_last_hr_time4);
            if (zoneView != null) {
                AppHelpers.setStringResourceText(OSportApplciation.Companion, R.string.heart_rate_nozone, "getContext().resources.getString(id)", zoneView);
            }
        } else if (((double) bean.getHeartrate()) >= ((double) (220 - owner.age)) * 50.0d * 0.01d && ((double) bean.getHeartrate()) < ((double) (220 - owner.age)) * 60.0d * 0.01d) {
            // Warm-up band: from 50% up to, but not including, 60% of the maximum.
            ThemeTextView zoneView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_last_hr_time4);
            if (zoneView != null) {
                AppHelpers.setStringResourceText(OSportApplciation.Companion, R.string.heart_rate_warmup, "getContext().resources.getString(id)", zoneView);
            }
        } else if (((double) bean.getHeartrate()) >= ((double) (220 - owner.age)) * 60.0d * 0.01d && ((double) bean.getHeartrate()) < ((double) (220 - owner.age)) * 70.0d * 0.01d) {
            // Easy band: from 60% up to, but not including, 70% of the maximum.
            ThemeTextView zoneView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_last_hr_time4);
            if (zoneView != null) {
                AppHelpers.setStringResourceText(OSportApplciation.Companion, R.string.heart_rate_easy, "getContext().resources.getString(id)", zoneView);
            }
        } else if (((double) bean.getHeartrate()) >= ((double) (220 - owner.age)) * 70.0d * 0.01d && ((double) bean.getHeartrate()) < ((double) (220 - owner.age)) * 80.0d * 0.01d) {
            // Aerobic band: from 70% up to, but not including, 80% of the maximum.
            ThemeTextView zoneView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_last_hr_time4);
            if (zoneView != null) {
                AppHelpers.setStringResourceText(OSportApplciation.Companion, R.string.heart_rate_aerobic, "getContext().resources.getString(id)", zoneView);
            }
        } else if (((double) bean.getHeartrate()) >= ((double) (220 - owner.age)) * 80.0d * 0.01d && ((double) bean.getHeartrate()) < ((double) (220 - owner.age)) * 90.0d * 0.01d) {
            // Threshold band: from 80% up to, but not including, 90% of the maximum.
            ThemeTextView zoneView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_last_hr_time4);
            if (zoneView != null) {
                AppHelpers.setStringResourceText(OSportApplciation.Companion, R.string.heart_rate_threshold, "getContext().resources.getString(id)", zoneView);
            }
        } else {
            // Any rate at or above 90% of the maximum shows the maximum label, for example 171 or
            // more at age 30.
            ThemeTextView zoneView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_last_hr_time4);
            if (zoneView != null) {
                AppHelpers.setStringResourceText(OSportApplciation.Companion, R.string.hr_max, "getContext().resources.getString(id)", zoneView);
            }
        }
        // Without a date the time label keeps its old text; otherwise the date is formatted as
        // hours and minutes.
        if (bean.getDate() != null) {
            String time = DateUtils.Companion.formatDate(bean.getDate(), "HH:mm");
            TextView timeView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_last_hr_time);
            if (timeView != null) {
                timeView.setText(time);
            }
        }
    }

    public HeartRateUpdater(HeartRateBean heartRateBean, IcMiraRioFragment icMiraRioFragment) {
        this.heartRate = heartRateBean;
        this.fragment = icMiraRioFragment;
    }
}
