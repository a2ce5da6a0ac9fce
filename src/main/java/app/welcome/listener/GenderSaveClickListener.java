/*
 * Click handler that saves the chosen gender. It logs the user info, copies the fragment's gender
 * into it, saves through the device repository, logs again and then advances the flow.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.GenderFragment;

import app.device.DeviceRepository;
import app.util.AppLogger;
import app.helpers.AppHelpers;

public final class GenderSaveClickListener implements View.OnClickListener {
    public final GenderFragment fragment;

    public GenderSaveClickListener(GenderFragment genderFragment) {
        this.fragment = genderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GenderFragment fragment = this.fragment;
        AppLogger.Logger logger = AppLogger.Logger;
        logger.log(AppHelpers.newBuilderWithString("\u4fdd\u5b58\u4e4b\u524d   ").append(fragment.userInfo).toString());
        fragment.userInfo.setGender(fragment.gender);
        DeviceRepository.getInstance().saveUserInfoAndNotify(fragment.userInfo, false);
        // The second log reads the user info back from the repository rather than the local
        // object, so it shows what the save left there.
        logger.log("\u4fdd\u5b58\u4e4b\u540e   " + DeviceRepository.getInstance().getUserInfo());
        fragment.showWelecomNext();
    }
}
