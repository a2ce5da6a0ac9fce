/*
 * Save handler for the running-stride step. It turns the feet and inches strings held on the
 * fragment into a stride number and writes it into the user info. It then saves the user info
 * through the device repository and moves the welcome flow to the next step.
 */
package app.welcome.listener;

import android.view.View;

import app.helpers.AppHelpers;
import app.device.DeviceRepository;
import app.util.AppLogger;
import app.util.PrefsHelper;
import com.dradanor.orunningplus.function.welcome.RunStrideFragment;

public final class RunStrideSaveClickListener implements View.OnClickListener {

    public final RunStrideFragment runStrideFragment;

    public RunStrideSaveClickListener(RunStrideFragment runStrideFragment) {

        this.runStrideFragment = runStrideFragment;
    }

    public final void onClick(View v) {
        try {
            if (PrefsHelper.INSTANCE.getInt("CURR_UNIT_HEIGHT", 0) == 0) {
                // In unit 0 the two strings are joined and parsed as one number. For example, "70"
                // and ".5" give 70.5.
                runStrideFragment.runningStride = Float.parseFloat(runStrideFragment.feet + runStrideFragment.inches);
            } else {
                // feet and inches converted to centimetres
                runStrideFragment.feet = kotlin.text.StringsKt.replace(runStrideFragment.feet, "'", "", false);
                // This strips the inch mark and any dot. For example, feet 2' and inches 4" become
                // 2 and 4, giving 2 × 30.48 + 4 × 2.54 = 71.12. The stripped strings are written
                // back to the fragment fields.
                runStrideFragment.inches = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(runStrideFragment.inches, "\"", "", false), ".", "", false);
                runStrideFragment.runningStride = Integer.parseInt(runStrideFragment.feet) * 30.48F + Integer.parseInt(runStrideFragment.inches) * 2.54F;
            }
        } catch (Exception e) {
            // A parse failure is only logged. runningStride keeps the value it held before, and
            // that value is still saved below.
            AppHelpers.concatExceptionAndCallback("转换异常  ", e, AppLogger.Logger);
        }

        runStrideFragment.userInfo.setRunningStride(runStrideFragment.runningStride);
        DeviceRepository.getInstance().saveUserInfo(runStrideFragment.userInfo);
        runStrideFragment.showWelecomNext();
    }
}
