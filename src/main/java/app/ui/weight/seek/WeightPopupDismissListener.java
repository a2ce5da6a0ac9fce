/*
 * Installed on the weight target popup after it is shown; its dismiss callback does nothing, so
 * closing the popup leaves the fragment's state as it was.
 */
package app.ui.weight.seek;

import android.widget.PopupWindow;

import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment;

public final class WeightPopupDismissListener implements PopupWindow.OnDismissListener {
    public final WeightDetailDayFragment fragment;

    public WeightPopupDismissListener(WeightDetailDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        // Nothing to do when the popup closes
    }
}
