/*
 * Handles a value picked in the voice scroller: shows it in tv_text_main, then parses it and saves
 * it as a distance, time or calorie preference depending on its format.
 */
package app.sport.action;

import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity;
import com.dradanor.orunningplus.view.PickerScrollView.PickerScrollView;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;
import app.util.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceValueSelectListener implements PickerScrollView.onSelectListener {
    public final MotionSettingsActivity activity;

    public VoiceValueSelectListener(MotionSettingsActivity motionSettingsActivity) {
        this.activity = motionSettingsActivity;
    }

    @Override
    public final void onSelect(String s) {
        MotionSettingsActivity motionSettingsActivity = this.activity;
        Intrinsics.checkNotNullParameter(motionSettingsActivity, "this$0");
        ((ThemeTextView) motionSettingsActivity._$_findCachedViewById(ViewIds.tv_text_main)).setText(s);
        Intrinsics.checkNotNullExpressionValue(s, "it");
        // A value with a decimal point is a distance, one with a colon a time, anything else calories
        if (kotlin.text.StringsKt.contains(s, ".", false)) {
            // A pick such as "2.5" is stored as the float 2.5 in VOICE_DISTANCE.
            float parseFloat = Float.parseFloat(s);
            PrefsHelper.INSTANCE.putValue("VOICE_DISTANCE", parseFloat);
        } else if (kotlin.text.StringsKt.contains(s, ":", false)) {
            // Hours and minutes ("01:30:00") are saved as VOICE_TIME in seconds, here 5400.
            java.util.List<String> time = kotlin.text.StringsKt.split(s, new String[]{":"}, false, 0);
            // Only the first two fields count, so a seconds part is dropped: "01:30:45" also gives
            // 5400.
            int seconds = Integer.parseInt(time.get(0)) * 3600 + Integer.parseInt(time.get(1)) * 60;
            PrefsHelper.INSTANCE.putValue("VOICE_TIME", seconds);
        } else {
            int parseInt = Integer.parseInt(s);
            PrefsHelper.INSTANCE.putValue("VOICE_CALORIES", parseInt);
        }
    }
}
