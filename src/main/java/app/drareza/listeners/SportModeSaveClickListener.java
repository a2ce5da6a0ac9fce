/*
 * Saves the sport modes chosen in ManagerSpecificActivity and then restarts the app at
 * MainActivity. It joins the activity's sportModels list into a colon-separated string and tests
 * that string for each of the digits 1 to 5. It folds the five flags into one int through the
 * activity's applyModeBit and stores that int under a preference key picked by syncType. The
 * chosen list goes back as the activity result, and the whole activity stack is cleared before
 * MainActivity starts in a new task.
 */
package app.drareza.listeners;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.MainActivity;
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment;
import com.dradanor.orunningplus.function.main.icMiraRio.ManagerSpecificActivity;

import java.util.Iterator;

import app.constants.ActivityStackManager;
import app.util.AppLogger;
import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

public final class SportModeSaveClickListener implements View.OnClickListener {
    public final ManagerSpecificActivity activity;

    public SportModeSaveClickListener(ManagerSpecificActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue = ManagerSpecificActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intent intent = new Intent();
        StringBuilder builder = new StringBuilder();
        // Each element is read as a Number and appended with a trailing colon, so modes [1, 3]
        // build "1:3:".
        Iterator iterator = this.activity.sportModels.iterator();
        while (iterator.hasNext()) {
            builder.append(((Number) iterator.next()).intValue() + ":");
        }
        String joined = builder.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "sportModels.toString()");
        // Drops the trailing colon, so "1:3:" becomes "1:3". sportModels must hold at least one
        // mode, because an empty list gives length 0 and substring(0, -1) throws.
        String substring = joined.substring(0, joined.length() - 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        // These are plain substring tests on the joined text. For "1:3", hasMode1 and hasMode3 are
        // true and the other three flags are false.
        boolean hasMode1 = kotlin.text.StringsKt.contains(substring, "1", false);
        boolean hasMode2 = kotlin.text.StringsKt.contains(substring, "2", false);
        boolean hasMode3 = kotlin.text.StringsKt.contains(substring, "3", false);
        boolean hasMode4 = kotlin.text.StringsKt.contains(substring, "4", false);
        boolean hasMode5 = kotlin.text.StringsKt.contains(substring, "5", false);
        // Each selected mode sets its own bit in the saved value
        int applyModeBit = this.activity.applyModeBit(hasMode5, 4, this.activity.applyModeBit(hasMode4, 3, this.activity.applyModeBit(hasMode3, 2, this.activity.applyModeBit(hasMode2, 1, this.activity.applyModeBit(hasMode1, 0, 0)))));
        // Logs the combined int followed by the five flags, which are printed together with no
        // separator between them.
        AppLogger.Logger.log("\u4fdd\u5b58\u7684\u8fd0\u52a8\u6a21\u5f0f " + applyModeBit + " " + hasMode1 + hasMode2 + hasMode3 + hasMode4 + hasMode5);
        // syncType picks the preference key: 0 writes HOME_FUNCTION_DEFAUL, and any other value
        // writes google_dirve_syn_every_day. The same int goes to whichever key is chosen.
        if (this.activity.syncType == 0) {
            PrefsHelper.INSTANCE.putValue("HOME_FUNCTION_DEFAUL", applyModeBit);
        } else {
            PrefsHelper.INSTANCE.putValue("google_dirve_syn_every_day", applyModeBit);
        }
        // Records that the home screen has been entered for the first time, whichever key was
        // written above.
        PrefsHelper.INSTANCE.putValue("HOME_FIRST_ENTRY", Boolean.TRUE);
        int fragmentDefaultValue = IcMiraRioFragment.DEFAULT_VALUE;
        // The result intent carries the raw mode list as an int array under "result", with result
        // code 1, before the stack is cleared.
        intent.putExtra("result", kotlin.collections.CollectionsKt.toIntArray(this.activity.sportModels));
        this.activity.setResult(1, intent);
        // Every activity on the stack is finished first, and MainActivity is then started in a new
        // task, so no earlier screen stays behind it.
        ActivityStackManager.Companion.getInstance().finishAll();
        this.activity.startToNewTask(MainActivity.class);
    }
}
