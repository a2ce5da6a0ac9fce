/*
 * Click handler for adding a reminder on the reminder list screen. It reads the connected device
 * type from the shared DeviceRepository and calls the fragment's addRemind with the adapter's
 * current item count and a second value picked by that type.
 */
package app.ui.remind;

import android.view.View;

import com.dradanor.orunningplus.function.main.remind.RemindFragment;

import app.device.DeviceRepository;

public final class RemindDeviceTypeClickListener implements View.OnClickListener {

    public final RemindFragment fragment;

    public RemindDeviceTypeClickListener(RemindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RemindFragment fragment = this.fragment;
        // getDeviceType may return null, and a null type skips the switch and falls through to the
        // default call below.
        String deviceType = DeviceRepository.getInstance().getDeviceInfo().getDeviceType();
        // The limit passed on depends on the connected device type
        if (deviceType != null) {
            // The switch compares strings with equals, so case matters. Each of the four listed
            // types passes 3 and returns early.
            switch (deviceType) {
                case "DEVICE_ZH":
                    fragment.addRemind(fragment.getAdapter().getData().size(), 3);
                    return;
                case "DEVICE_POINTER":
                    fragment.addRemind(fragment.getAdapter().getData().size(), 3);
                    return;
                case "DEVICE_CRP":
                    fragment.addRemind(fragment.getAdapter().getData().size(), 3);
                    return;
                case "DEVICE_UET":
                    fragment.addRemind(fragment.getAdapter().getData().size(), 3);
                    return;
                default:
                    break;
            }
        }
        // Reached for a null type or any unlisted type, which passes 5. For example, with 2
        // reminders listed and an unknown type, the call is addRemind(2, 5).
        fragment.addRemind(fragment.getAdapter().getData().size(), 5);
    }
}
