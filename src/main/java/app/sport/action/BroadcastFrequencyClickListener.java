/*
 * Reads the saved repeat-voice distance, builds a themed option picker over the activity's options
 * list and shows it through AppHelpers, so the activity's options, labels and colours must be
 * ready before any click.
 */
package app.sport.action;

import android.view.View;
import android.view.ViewGroup;

import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity;
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder;
import com.dradanor.reflexactive.R;

import java.util.List;

import app.helpers.AppHelpers;
import app.util.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens a single-column picker for broadcast frequency. The choice is handled by
 * RepeatVoiceOptionsListener, which gets the same title string.
 */
public final class BroadcastFrequencyClickListener implements View.OnClickListener {
    public final MotionSettingsActivity activity;

    public BroadcastFrequencyClickListener(MotionSettingsActivity motionSettingsActivity) {
        this.activity = motionSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        MotionSettingsActivity motionSettingsActivity = this.activity;
        Intrinsics.checkNotNullParameter(motionSettingsActivity, "this$0");
        // The saved value is 1-based: setSelectOptions(i - 1) turns a stored 3 into row 2, and the
        // default 1 into row 0.
        int i = PrefsHelper.INSTANCE.getInt("REPEAT_VOICE_DISTANCE", 1);
        String string = motionSettingsActivity.getString(R.string.broadcast_frequency);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.broadcast_frequency)");
        List<String> list = motionSettingsActivity.options;
        // Only the first column gets data and a label; the two trailing nulls leave the second and
        // third columns empty, and cycling is off in all three. Submit and cancel share the icon
        // colour, while titleBgColor goes both to the builder and to showOptionsPicker.
        AppHelpers.showOptionsPicker(new OptionsPickerBuilder(motionSettingsActivity, new RepeatVoiceOptionsListener(string, motionSettingsActivity)).setTitleColor(motionSettingsActivity.titleColor).setSubmitColor(motionSettingsActivity.getIconColor()).setCancelColor(motionSettingsActivity.getIconColor()).setTitleText(string).setDecorView((ViewGroup) motionSettingsActivity.getWindow().getDecorView().findViewById(16908290)).setSelectOptions(i - 1).setCyclic(false, false, false).setSubmitText(motionSettingsActivity.getString(R.string.ok)).setCancelText(motionSettingsActivity.getString(R.string.button_cancel)).setLabels(motionSettingsActivity.labels, (String) null, (String) null).setTitleBgColor(motionSettingsActivity.titleBgColor), motionSettingsActivity.titleBgColor, list, (List<? extends List<String>>) null, (List<? extends List<? extends List<String>>>) null);
    }
}
