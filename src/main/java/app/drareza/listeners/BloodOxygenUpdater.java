/*
 * Runnable that pushes one blood-oxygen reading into the IcMiraRioFragment views: the numeric
 * value, a state label chosen by thresholds, and the time of the reading. It keeps the fragment
 * and bean given to its constructor and reads them only when run. Every view is found through the
 * fragment's cached-view lookup, so those views must exist by the time it runs.
 */
package app.drareza.listeners;

import android.widget.TextView;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.bean.BOBean;
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.DateUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BloodOxygenUpdater implements Runnable {
    public final BOBean bloodOxygenBean;
    public final IcMiraRioFragment fragment;

    @Override
    public final void run() {
        IcMiraRioFragment owner = this.fragment;
        BOBean bean = this.bloodOxygenBean;
        int classInit = IcMiraRioFragment.classInit;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(bean, "$it");
        // The value label is skipped when the lookup returns null, so a run before that view
        // exists leaves it unchanged.
        TextView lineView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_bo_line);
        if (lineView != null) {
            lineView.setText(String.valueOf(bean.getBloodOxygen()));
        }
        // Below 70 shows the low label, 90 and above shows the normal label, and 70 to 89 goes to
        // the last branch. For example, 85 fails both tests and gets user_par_state1.
        if (bean.getBloodOxygen() < 70) {
            ThemeTextView stateView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_last_bo_time4);
            if (stateView != null) {
                AppHelpers.setStringResourceText(OSportApplciation.Companion, R.string.temp_low, "getContext().resources.getString(id)", stateView);
            }
        } else if (bean.getBloodOxygen() >= 90 || bean.getBloodOxygen() < 70) {
            ThemeTextView stateView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_last_bo_time4);
            if (stateView != null) {
                AppHelpers.setStringResourceText(OSportApplciation.Companion, R.string.temp_nomal, "getContext().resources.getString(id)", stateView);
            }
        } else {
            ThemeTextView stateView = (ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_last_bo_time4);
            if (stateView != null) {
                AppHelpers.setStringResourceText(OSportApplciation.Companion, R.string.user_par_state1, "getContext().resources.getString(id)", stateView);
            }
        }
        // Without a date only the value and state change and the previous time stays; otherwise
        // the date is shown as hours and minutes, such as "07:45".
        if (bean.getDate() != null) {
            String time = DateUtils.Companion.formatDate(bean.getDate(), "HH:mm");
            ((ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_last_bo_time)).setText(time);
        }
    }

    public BloodOxygenUpdater(IcMiraRioFragment icMiraRioFragment, BOBean bOBean) {
        this.fragment = icMiraRioFragment;
        this.bloodOxygenBean = bOBean;
    }
}
