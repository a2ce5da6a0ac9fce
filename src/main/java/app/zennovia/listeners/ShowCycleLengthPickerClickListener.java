/*
 * Opens the cycle-length picker on the reminder settings screen. The stored cycle length is read
 * from DeviceRepository into the shared IntRef and turned into a starting position. An
 * OptionsPickerBuilder is set up with the activity's colours, localized title and button texts,
 * and a CycleLengthSelectListener that applies the choice. AppHelpers.showOptionsPicker then shows
 * it with cycleOptions as the first column and extraOptions as the third.
 */
package app.zennovia.listeners;

import android.view.View;
import android.view.ViewGroup;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingRemindActivity;
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder;
import com.dradanor.reflexactive.R;

import app.device.DeviceRepository;
import app.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class ShowCycleLengthPickerClickListener implements View.OnClickListener {
    /**
     * Holder shared with the code that created this listener, so the length read on each click is
     * also visible there.
     */
    public final Ref.IntRef monthSelectPosition;
    public final PhysiologyGoalsSettingRemindActivity activity;

    @Override
    public final void onClick(View v) {
        Ref.IntRef monthSelectPostion = this.monthSelectPosition;
        PhysiologyGoalsSettingRemindActivity activity = this.activity;
        int requestCode = PhysiologyGoalsSettingRemindActivity.requestCode;
        Intrinsics.checkNotNullParameter(monthSelectPostion, "$monthSelectPostion");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Re-read on every click so the picker starts from the last saved length, including one
        // just saved by CycleLengthSelectListener.
        monthSelectPostion.element = DeviceRepository.getInstance().getMenstruation().getPeriodMenstruation();
        String title = activity.getString(R.string.menstruation_setting_cycle);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.menstruation_setting_cycle)");
        // Captured now; CycleLengthSelectListener compares it with the activity's cycleSelectIndex
        // when the user confirms.
        int selectedIndex = activity.cycleSelectIndex;
        List cycleOptions = activity.cycleOptions;
        List extraOptions = activity.extraOptions;
        // The stored length minus 21 gives the starting position. A stored 28 opens at position 7,
        // and a stored value below 21 gives a negative position.
        int selectedCycle = monthSelectPostion.element - 21;

        // Labels are cleared and the centre-label flag set. The picker attaches to the activity's
        // content view.
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(activity, new CycleLengthSelectListener(selectedIndex, activity, cycleOptions)).setTitleColor(activity.titleColor).setSubmitColor(activity.getIconColor()).setCancelColor(activity.getIconColor()).setTitleText(title).setSubmitText(activity.getString(R.string.ok)).setCancelText(activity.getString(R.string.button_cancel)).setSelectOptions(selectedCycle).setLabels(null, null, null).isCenterLabel(true).setTextColorCenter(activity.getIconColor()).setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).setTitleBgColor(activity.titleBgColor);
        AppHelpers.showOptionsPicker(pvOptions, activity.titleBgColor, cycleOptions, null, extraOptions);
    }

    public ShowCycleLengthPickerClickListener(final Ref.IntRef monthSelectPosition, final PhysiologyGoalsSettingRemindActivity activity) {
        super();
        this.monthSelectPosition = monthSelectPosition;
        this.activity = activity;
    }
}
