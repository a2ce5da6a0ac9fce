/*
 * Runs as a Runnable that copies one BOBean into the fragment's blood-oxygen views. It writes the
 * reading followed by a percent sign. Only when the bean carries a date does it also write that
 * date, formatted by DateUtils.formatHourMinute, into the last-time view.
 */
package app.miraRio;

import app.agps.ViewIds;
import app.util.DateUtils;

import com.dradanor.orunningplus.bean.BOBean;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public final class BloodOxygenUpdater implements Runnable {

    public final MiraRioFragment fragment;

    public final BOBean bloodOxygen;

    public BloodOxygenUpdater(MiraRioFragment miraRioFragment, BOBean boBean) {
        this.fragment = miraRioFragment;
        this.bloodOxygen = boBean;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MiraRioFragment miraRioFragment = this.fragment;
        BOBean boBean = this.bloodOxygen;
        int companion = MiraRioFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miraRioFragment, "this$0");
        // checkNotNullParameter throws a NullPointerException if the fragment or the bean is null,
        // before any view is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(boBean, "$it");
        ThemeTextView themeTextView = (ThemeTextView) miraRioFragment._$_findCachedViewById(ViewIds.tv_bo_line);
        // Each view is written only when its lookup returns non-null, so a missing view leaves
        // that field as it was.
        if (themeTextView != null) {
            // For a reading of 97 the text becomes "97%".
            themeTextView.setText(boBean.getBloodOxygen() + "%");
        }
        // Without a date the last-time view keeps its previous text.
        if (boBean.getDate() != null) {
            DateUtils.Companion dateUtils = DateUtils.Companion;
            String lastTime = dateUtils.formatHourMinute(boBean.getDate());
            ThemeTextView lastTimeView = (ThemeTextView) miraRioFragment._$_findCachedViewById(ViewIds.tv_last_bo_time);
            if (lastTimeView != null) {
                lastTimeView.setText(lastTime);
            }
        }
    }
}
