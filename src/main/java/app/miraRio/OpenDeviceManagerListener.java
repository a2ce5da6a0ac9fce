/*
 * Click handler that opens ManagerSpecificActivity only when the DeviceRepository singleton
 * reports a bound device. Otherwise it shows a toast saying the device is not connected. The bind
 * state is read fresh on each click, so it follows the latest repository state.
 */
package app.miraRio;

import android.view.View;

import app.device.DeviceRepository;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificActivity;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;

public final class OpenDeviceManagerListener implements View.OnClickListener {
    public final MiraRioFragment fragment;

    public OpenDeviceManagerListener(MiraRioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        MiraRioFragment this$0 = fragment;
        int requestCode = MiraRioFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DeviceRepository companion = DeviceRepository.getInstance();
        // Only open the manager when a device is bound
        if (DeviceRepository.getInstance().getDeviceInfo().isBind())
            this$0.startTo(ManagerSpecificActivity.class);
        else {
            // The not-connected text is read through the application context, not the fragment, so
            // the lookup does not depend on the fragment's own context.
            String string = OSportApplciation.getContext().getResources().getString(R.string.device_state_not_conn);
            // This fails fast if the resource lookup returns null, before showToast is called.
            Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
            this$0.showToast(string);
        }
    }
}
