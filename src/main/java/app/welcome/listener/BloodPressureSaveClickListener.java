/*
 * Click handler that writes the blood pressure picked on its step into the user info as a single
 * text value, saves it through the device repository and advances the flow.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.function.welcome.BloodpressureFragment;

import app.device.DeviceRepository;

public final class BloodPressureSaveClickListener implements View.OnClickListener {
    public final BloodpressureFragment fragment;

    public BloodPressureSaveClickListener(BloodpressureFragment bloodpressureFragment) {
        this.fragment = bloodpressureFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BloodpressureFragment fragment = this.fragment;
        // The value is stored as primary/secondary, so 120 and 80 become "120/80".
        fragment.userInfo.setBloodPressure(fragment.primary + "/" + fragment.secondary);
        UserInfo userInfo = fragment.userInfo;
        DeviceRepository.getInstance().saveUserInfoAndNotify(userInfo, false);
        fragment.showWelecomNext();
    }
}
