/*
 * Dismisses the fragment's shared popup window on tap; it is bound to the cancel button of the
 * target popup built by WeightSeekbarDialogClickListener.
 */
package app.ui.weight.seek;

import android.view.View;

import com.dradanor.orunningplus.function.details.weightDetails.day.WeightDetailDayFragment;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final WeightDetailDayFragment fragment;

    public DismissDialogClickListener(WeightDetailDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.popupWindow.dismiss();
    }
}
