/*
 * Click handler for the height step's save control: it turns the two wheel selections into a
 * height in centimetres, writes it into the user info, saves through the device repository and
 * advances. The unit is read from the CURR_UNIT_HEIGHT preference that HeightUnitChangeListener
 * writes.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.function.welcome.HeightFragment;

import app.device.DeviceRepository;
import app.util.AppLogger;
import app.helpers.AppHelpers;
import app.util.PrefsHelper;

public final class HeightSaveClickListener implements View.OnClickListener {
    public final HeightFragment fragment;

    public HeightSaveClickListener(HeightFragment heightFragment) {
        this.fragment = heightFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HeightFragment fragment = this.fragment;
        try {
            if (PrefsHelper.INSTANCE.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
                // In metric the two wheel strings are joined and parsed, so "170" and ".5" would
                // give 170.5.
                fragment.height = Float.parseFloat(fragment.heightValue + fragment.floatValue);
            } else {
                // Feet and inches converted to centimetres
                fragment.heightValue = kotlin.text.StringsKt.replace(fragment.heightValue, "'", "", false);
                // The stripped strings replace the fragment's own fields, so they stay stripped
                // even if parsing then fails.
                fragment.floatValue = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(fragment.floatValue, "\"", "", false), ".", "", false);
                // After the quote marks are removed, 5 feet 9 inches give 5 × 30.48 = 152.4 plus 9
                // × 2.54 = 22.86, for a height of 175.26.
                float feetInCm = Integer.parseInt(fragment.heightValue) * 30.48F;
                fragment.height = Integer.parseInt(fragment.floatValue) * 2.54F + feetInCm;
            }
        } catch (Exception e) {
            // On any parse failure, nothing is saved and the step does not advance.
            AppHelpers.concatExceptionAndCallback("\u8eab\u9ad8\u8f6c\u6362\u5f02\u5e38  ", e, AppLogger.Logger);
            return;
        }
        fragment.userInfo.setHeight(fragment.height);
        UserInfo userInfo = fragment.userInfo;
        DeviceRepository.getInstance().saveUserInfoAndNotify(userInfo, false);
        fragment.showWelecomNext();
    }
}
