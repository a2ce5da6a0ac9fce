/*
 * Writes a blood-pressure reading into the fragment's views when run. It shows the systolic and
 * diastolic values of the current bean joined by a slash, and a last-measured time when a date is
 * present. Two beans are held: the shown numbers and the formatted time come from currentBean,
 * while the date check reads bpBean.
 */
package app.miraRio;

import app.agps.ViewIds;
import app.util.DateUtils;

import com.dradanor.orunningplus.bean.BPBean;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.orunningplus.view.them.ThemeTextView;

public final class BloodPressureUpdater implements Runnable {

    public final MiraRioFragment fragment;

    public final BPBean current;

    public final BPBean bloodPressure;

    public BloodPressureUpdater(MiraRioFragment miraRioFragment, BPBean currentBean, BPBean bpBean) {
        this.fragment = miraRioFragment;
        this.current = currentBean;
        this.bloodPressure = bpBean;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MiraRioFragment miraRioFragment = this.fragment;
        BPBean currentBean = this.current;
        BPBean bpBean = this.bloodPressure;
        int companion = MiraRioFragment.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(miraRioFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentBean, "$curr");
        // All three checks throw a NullPointerException on a null reference before any text is
        // built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bpBean, "$it");
        // If getSbp gives 120 and getDbp gives 80, the text is "120/80". The tv_bp_line lookup is
        // used without a null check, so that view must be present when this runs.
        StringBuilder valueBuilder = new StringBuilder();
        valueBuilder.append(currentBean.getSbp());
        valueBuilder.append('/');
        valueBuilder.append(currentBean.getDbp());
        ((ThemeTextView) miraRioFragment._$_findCachedViewById(ViewIds.tv_bp_line)).setText(valueBuilder.toString());
        if (bpBean.getDate() != null) {
            String lastTime = DateUtils.Companion.formatHourMinute(currentBean.getDate());
            ThemeTextView themeTextView = (ThemeTextView) miraRioFragment._$_findCachedViewById(ViewIds.tv_last_bp_time);
            if (themeTextView != null) {
                themeTextView.setText(lastTime);
            }
        }
    }
}
