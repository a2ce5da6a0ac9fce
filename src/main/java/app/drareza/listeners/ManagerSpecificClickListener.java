/*
 * Click handler on IcMiraRioFragment that opens ManagerSpecificActivity only when a device is
 * bound, and otherwise shows a not-connected message as a toast.
 */
package app.drareza.listeners;

import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment;
import com.dradanor.orunningplus.function.main.icMiraRio.ManagerSpecificActivity;
import com.dradanor.reflexactive.R;

import app.device.DeviceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ManagerSpecificClickListener implements View.OnClickListener {
    public final IcMiraRioFragment fragment;
    
    @Override
    public final void onClick(View view) {
        BaseFragment owner = this.fragment;
        int classInit = IcMiraRioFragment.classInit;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        DeviceRepository companion = DeviceRepository.getInstance();
        // The bound state is read from the repository at click time, so each tap uses the current
        // state rather than the state when the listener was built.
        if (DeviceRepository.getInstance().getDeviceInfo().isBind()) {
            owner.startTo(ManagerSpecificActivity.class);
            return;
        }
        // The message text is resolved through the application companion's context. The non-null
        // check that follows fails fast if the lookup returns null.
        String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.device_state_not_conn);
        Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
        owner.showToast(string);
    }

    public ManagerSpecificClickListener(IcMiraRioFragment icMiraRioFragment) {
        this.fragment = icMiraRioFragment;
    }
}
