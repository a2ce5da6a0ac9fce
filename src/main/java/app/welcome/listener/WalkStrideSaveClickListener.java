/*
 * Click handler for the walk stride step: it turns the two wheel selections into a stride in
 * centimetres, stores it in the user info, saves with saveUserInfo (where the other steps use
 * saveUserInfoAndNotify) and advances. The unit comes from CURR_UNIT_HEIGHT, the key the height
 * step also uses.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.bean.UserInfo;
import com.dradanor.orunningplus.function.welcome.WalkStrideFragment;

import app.device.DeviceRepository;
import app.util.AppLogger;
import app.helpers.AppHelpers;
import app.util.PrefsHelper;

public final class WalkStrideSaveClickListener implements View.OnClickListener {
    public final WalkStrideFragment fragment;

    public WalkStrideSaveClickListener(WalkStrideFragment walkStrideFragment) {
        this.fragment = walkStrideFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WalkStrideFragment fragment = this.fragment;
        try {
            if (PrefsHelper.INSTANCE.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
                // In metric the number and fraction strings are joined and parsed as one float.
                fragment.walkingStride = Float.parseFloat(fragment.numberValue + fragment.floatValue);
            } else {
                // Feet and inches converted to centimetres
                fragment.numberValue = kotlin.text.StringsKt.replace(fragment.numberValue, "'", "", false);
                fragment.floatValue = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(fragment.floatValue, "\"", "", false), ".", "", false);
                float feetInCm = Integer.parseInt(fragment.numberValue) * 30.48F;
                // For example, 2 feet 3 inches give 2 × 30.48 = 60.96 plus 3 × 2.54 = 7.62, for a
                // stride of 68.58.
                fragment.walkingStride = Integer.parseInt(fragment.floatValue) * 2.54F + feetInCm;
            }
        } catch (Exception e) {
            AppHelpers.concatExceptionAndCallback("\u8eab\u9ad8\u8f6c\u6362\u5f02\u5e38  ", e, AppLogger.Logger);
        }
        // If parsing failed above, the catch only logs, so walkingStride keeps its previous value,
        // that value is still saved and the flow still advances.
        fragment.userInfo.setWalkingStride(fragment.walkingStride);
        UserInfo userInfo = fragment.userInfo;
        DeviceRepository.getInstance().saveUserInfo(userInfo);
        fragment.showWelecomNext();
    }
}
