/*
 * Saves the sport modes chosen on ManagerSpecificActivity and restarts the main screen. The
 * selected mode numbers are joined into a colon-separated string, and digit tests on that string
 * feed a chain of applyModeFlag calls that build one int. That int goes into preferences under a
 * key chosen by entryType. The selection is also returned as an int array with result code 1,
 * after which every activity tracked by ActivityStackManager is finished and MainActivity is
 * started in a new task.
 */
package app.miraRio;

import android.content.Intent;
import android.view.View;

import app.constants.ActivityStackManager;
import app.util.AppLogger;
import app.util.PrefsHelper;

import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificActivity;
import com.dradanor.orunningplus.function.main.miraRio.MiraRioFragment;

import java.util.Iterator;

public final class SaveSportModeClickListener implements View.OnClickListener {

    public final ManagerSpecificActivity activity;

    public SaveSportModeClickListener(ManagerSpecificActivity managerSpecificActivity) {
        this.activity = managerSpecificActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ManagerSpecificActivity managerSpecificActivity = this.activity;
        int companion = ManagerSpecificActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(managerSpecificActivity, "this$0");
        Intent intent = new Intent();
        // Each mode is written with a trailing colon, so modes 1, 3 and 6 give "1:3:6:".
        StringBuilder sportModels = new StringBuilder();
        Iterator<Integer> it = managerSpecificActivity.selectedModes.iterator();
        while (it.hasNext()) {
            sportModels.append(it.next().intValue() + ":");
        }
        String sportModelsText = sportModels.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sportModelsText, "sportModels.toString()");
        // With no selected modes the text is empty and no preference is written, though the
        // result, the finishAll and the restart below still happen.
        if (sportModelsText.length() > 0) {
            // Dropping the last character removes the final colon, so "1:3:6:" becomes "1:3:6".
            String modes = sportModelsText.substring(0, sportModelsText.length() - 1);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(modes, "this as java.lang.String…ing(startIndex, endIndex)");
            // Each test is a plain substring match over the whole joined text, so it finds the
            // digit anywhere in any listed number.
            boolean hasMode1 = kotlin.text.StringsKt.contains(modes, "1", false);
            boolean hasMode2 = kotlin.text.StringsKt.contains(modes, "2", false);
            boolean hasMode3 = kotlin.text.StringsKt.contains(modes, "3", false);
            boolean hasMode4 = kotlin.text.StringsKt.contains(modes, "4", false);
            boolean hasMode5 = kotlin.text.StringsKt.contains(modes, "5", false);
            // Modes 7 and 8 are tested only inside the applyModeFlag chain below. Its innermost
            // call starts from 0 with mode 1 at index 0, and each outer call takes the previous
            // result and the next mode, up to mode 8 at index 7.
            boolean hasMode6 = kotlin.text.StringsKt.contains(modes, "6", false);
            // Mode "n" sets bit n - 1 of the saved value
            int modeFlags = managerSpecificActivity.applyModeFlag(kotlin.text.StringsKt.contains(modes, "8", false), 7, managerSpecificActivity.applyModeFlag(kotlin.text.StringsKt.contains(modes, "7", false), 6, managerSpecificActivity.applyModeFlag(kotlin.text.StringsKt.contains(modes, "6", false), 5, managerSpecificActivity.applyModeFlag(kotlin.text.StringsKt.contains(modes, "5", false), 4, managerSpecificActivity.applyModeFlag(kotlin.text.StringsKt.contains(modes, "4", false), 3, managerSpecificActivity.applyModeFlag(kotlin.text.StringsKt.contains(modes, "3", false), 2, managerSpecificActivity.applyModeFlag(kotlin.text.StringsKt.contains(modes, "2", false), 1, managerSpecificActivity.applyModeFlag(kotlin.text.StringsKt.contains(modes, "1", false), 0, 0))))))));
            // The log holds the combined value, a space, then the six booleans with no separators
            // between them, such as "truefalsetrue…".
            AppLogger.Logger logger = AppLogger.Logger;
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("保存的运动模式 ");
            logBuilder.append(modeFlags);
            logBuilder.append(' ');
            logBuilder.append(hasMode1);
            logBuilder.append(hasMode2);
            logBuilder.append(hasMode3);
            logBuilder.append(hasMode4);
            logBuilder.append(hasMode5);
            logBuilder.append(hasMode6);
            logger.log(logBuilder.toString());
            // first_womens_health_button_open mirrors whether mode 6 was chosen, and choosing it
            // also resets first_selected_mode to "0".
            PrefsHelper.INSTANCE.putValue("first_womens_health_button_open", hasMode6);
            if (hasMode6) {
                PrefsHelper.INSTANCE.putValue("first_selected_mode", "0");
            }
            // entryType 0 stores the value under HOME_FUNCTION_DEFAUL; any other entryType stores
            // it under google_dirve_syn_every_day.
            if (managerSpecificActivity.entryType == 0) {
                PrefsHelper.INSTANCE.putValue("HOME_FUNCTION_DEFAUL", modeFlags);
            } else {
                PrefsHelper.INSTANCE.putValue("google_dirve_syn_every_day", modeFlags);
            }
            PrefsHelper.INSTANCE.putValue("HOME_FIRST_ENTRY", Boolean.TRUE);
        }
        int fragmentCompanion = MiraRioFragment.Companion;
        // The result array keeps the selection in iteration order, unlike the combined int, which
        // is built from yes/no tests and so keeps neither order nor duplicates.
        intent.putExtra("result", kotlin.collections.CollectionsKt.toIntArray(managerSpecificActivity.selectedModes));
        managerSpecificActivity.setResult(1, intent);
        // The result is set before all tracked activities are finished, and startToNewTask then
        // opens MainActivity.
        ActivityStackManager.Companion.getInstance().finishAll();
        managerSpecificActivity.startToNewTask(MainActivity.class);
    }
}
