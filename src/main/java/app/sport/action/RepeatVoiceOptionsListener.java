/*
 * Picker callback for the repeat-voice distance setting on MotionSettingsActivity. On each
 * selection it turns the first wheel's zero-based index into a step count and saves it under
 * REPEAT_VOICE_DISTANCE. It then writes the matching distance with its unit label into the tv_text
 * view. The title and the other two wheel indexes are only logged.
 */
package app.sport.action;

import android.view.View;

import app.agps.ViewIds;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity;
import com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import kotlin.jvm.internal.Intrinsics;

public final class RepeatVoiceOptionsListener implements OnOptionsSelectListener {
    public final String title;
    public final MotionSettingsActivity activity;

    public RepeatVoiceOptionsListener(String str, MotionSettingsActivity motionSettingsActivity) {
        this.title = str;
        this.activity = motionSettingsActivity;
    }

    @Override // com.dradanor.orunningplus.view.PickerView.listener.OnOptionsSelectListener
    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
        String str = this.title;
        MotionSettingsActivity motionSettingsActivity = this.activity;
        int tag = MotionSettingsActivity.TAG;
        Intrinsics.checkNotNullParameter(str, "$title");
        Intrinsics.checkNotNullParameter(motionSettingsActivity, "this$0");
        // The picker index starts at 0, so the stored step starts at 1; for example, index 2
        // stores 3.
        int distanceStep = options1 + 1;
        AppLogger.Logger.debug("OnOptionsSelectListener  optionType    title  " + str + "   options1 " + options1 + "   options2 " + options2 + "   options3 " + options3 + ' ');
        // The saved value is the step count, not the shown distance, so 3 is stored while 1.5 is
        // displayed.
        PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
        prefsHelper.putValue("REPEAT_VOICE_DISTANCE", distanceStep);
        // CURR_UNIT 0 (also the default when unset) picks the kmdistanceunit label, and any other
        // value picks the imperial one; index 2 gives the text "1.5 " followed by that label.
        ThemeTextView themeTextView = (ThemeTextView) motionSettingsActivity._$_findCachedViewById(ViewIds.tv_text);
        // each step is half a distance unit
        AppHelpers.appendStringAndSetText(new StringBuilder().append((float) distanceStep / 2).append(' '),
                prefsHelper.getInt("CURR_UNIT", 0) == 0
                        ? AppHelpers.getStringResource(OSportApplciation.Companion, R.string.kmdistanceunit, "getContext().resources.getString(id)")
                        : AppHelpers.getStringResource(OSportApplciation.Companion, R.string.imdistanceunit, "getContext().resources.getString(id)"),
                themeTextView);
    }
}
