/*
 * Updates the fragment's heart-rate views from one HeartRateBean when run. It first logs the rate,
 * then writes it as plain text into tv_hr_line. Only if the bean has a date does it fill
 * tv_last_hr_time with the fragment's timeFormatData of that date. Each view is skipped when its
 * lookup returns null.
 */
package app.miraRio;

import app.agps.ViewIds;
import app.util.DateUtils;
import app.helpers.AppHelpers;

import com.dradanor.orunningplus.bean.HeartRateBean;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.util.AppLogger;

public final class HeartRateUpdater implements Runnable {

    public final HeartRateBean heartRate;

    public final MiraRioFragment fragment;

    public HeartRateUpdater(HeartRateBean heartRateBean, MiraRioFragment miraRioFragment) {
        this.heartRate = heartRateBean;
        this.fragment = miraRioFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HeartRateBean heartRateBean = this.heartRate;
        MiraRioFragment miraRioFragment = this.fragment;
        int companion = MiraRioFragment.Companion;
        // A null bean or fragment throws a NullPointerException here, before anything is logged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heartRateBean, "$it");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miraRioFragment, "this$0");
        AppLogger.Logger logger = AppLogger.Logger;
        // The log line is a fixed tag, then the rate, then a trailing space; a rate of 72 ends in
        // "72 ".
        StringBuilder logBuilder = AppHelpers.newBuilderWithString("heart 查询4");
        logBuilder.append(heartRateBean.getHeartrate());
        logBuilder.append(' ');
        logger.log(logBuilder.toString());
        ThemeTextView themeTextView = (ThemeTextView) miraRioFragment._$_findCachedViewById(ViewIds.tv_hr_line);
        if (themeTextView != null) {
            // Appending to an empty builder turns the rate into its decimal text, so 72 becomes
            // "72".
            StringBuilder rateBuilder = AppHelpers.newBuilderWithString("");
            rateBuilder.append(heartRateBean.getHeartrate());
            themeTextView.setText(rateBuilder.toString());
        }
        // Without a date the last-time view keeps its old text.
        if (heartRateBean.getDate() != null) {
            DateUtils.Companion dateUtils = DateUtils.Companion;
            String lastTime = dateUtils.formatHourMinute(heartRateBean.getDate());
            ThemeTextView lastTimeView = (ThemeTextView) miraRioFragment._$_findCachedViewById(ViewIds.tv_last_hr_time);
            if (lastTimeView != null) {
                lastTimeView.setText(miraRioFragment.timeFormatData(heartRateBean.getDate()));
            }
        }
    }
}
