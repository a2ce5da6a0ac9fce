/*
 * Builds and shows a three-column weight picker for WeightAddActivity in kilograms (unitType 0),
 * stones (2) or, for any other value, pounds, as the unit labels show. It fills whole-number lists
 * and a decimal list, then converts the activity's weight to the current unit to preselect its
 * whole and first-decimal parts. Everything goes to an OptionsPickerView with an
 * OptionsSelectListener keyed "SELECT_OPTION_WEIGHT".
 */
package app.weight.click;

import android.view.View;
import android.view.ViewGroup;

import app.helpers.AppHelpers;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.weight.WeightAddActivity;
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder;
import com.dradanor.orunningplus.view.PickerView.view.OptionsPickerView;
import com.dradanor.reflexactive.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WeightPickerClickListener implements View.OnClickListener {
    public final WeightAddActivity activity;

    public WeightPickerClickListener(WeightAddActivity weightAddActivity) {
        this.activity = weightAddActivity;
    }

    @Override
    public final void onClick(View it) {
        String unit;
        WeightAddActivity weightAddActivity = this.activity;
        int constant = WeightAddActivity.constant;
        Intrinsics.checkNotNullParameter(weightAddActivity, "this$0");
        ArrayList<String> weight1 = new ArrayList<>();
        ArrayList<String> weight2 = new ArrayList<>();
        ArrayList<String> tempTxt = new ArrayList<>();
        // Stones get 14 decimal entries, ".0" to ".13"; other units get 10 entries, ".0" to ".9".
        if (weightAddActivity.unitType == 2) {
            for (int j = 0; j < 14; j++) {
                tempTxt.add("." + j);
            }
        } else {
            for (int j2 = 0; j2 < 10; j2++) {
                tempTxt.add("." + j2);
            }
        }
        // For kilograms and pounds, both lists get 249 entries: weight1 holds 1 to 249, and
        // weight2 holds the same kilogram value in pounds, truncated, e.g. 70 gives "154" and 71
        // gives "156". For stones this loop adds nothing.
        for (int p = 1; p < 250; p++) {
            if (weightAddActivity.unitType == 0) {
                weight1.add(String.valueOf(p));
                weight2.add("" + ((int) (((float) p) / 0.45359236f)));
            } else if (weightAddActivity.unitType == 1) {
                weight1.add(String.valueOf(p));
                weight2.add("" + ((int) (((float) p) / 0.45359236f)));
            }
        }
        // For stones, both lists are "1" to "39", so index i-1 holds i stones.
        if (weightAddActivity.unitType == 2) {
            for (int int1 = 1; int1 < 40; int1++) {
                weight1.add(String.valueOf(int1));
                weight2.add(String.valueOf(int1));
            }
        }
        float weight3 = weightAddActivity.weight;
        int fpcion_1 = weightAddActivity.unitType;
        int fpcion_2;
        if (fpcion_1 == 0) {
            // weight1 holds p at index p-1, so 70.5 kg selects index 69, the "70" entry.
            fpcion_2 = ((int) weight3) - 1;
        } else if (fpcion_1 == 2) {
            // kilograms to stones
            weight3 *= 0.15747312f;
            // For example, 70 kg becomes about 11.02 st, which is "11" at index 10; a result
            // outside 1 to 39 gives -1.
            fpcion_2 = weight2.indexOf(String.valueOf((int) weight3));
        } else {
            // kilograms to pounds
            weight3 /= 0.45359236f;
            // weight2 steps by about 2.2, so many whole-pound values are absent, e.g. 70.5 kg is
            // 155.43 lb and "155" is not listed; the last entry not above it is taken.
            fpcion_2 = 0;
            // weight2 ascends, so the last match is the largest entry not above the weight; a
            // weight below the first entry, "2", keeps index 0.
            for (int i = 0; i < weight2.size(); i++) {
                if (Integer.parseInt(weight2.get(i)) <= (int) weight3) {
                    fpcion_2 = i;
                }
            }
        }
        // This takes the first decimal of the converted weight, truncated: 70.5 kg gives ".5" and
        // 155.43 lb gives ".4". For stones it can only yield ".0" to ".9".
        int fpcion_3 = tempTxt.indexOf(AppHelpers.newBuilderWithChar('.').append((int) ((weight3 - (int) weight3) * 10)).toString());
        List labels = null;
        if (weightAddActivity.unitType == 0) {
            String string = OSportApplciation.Companion.getContext().getResources().getString(R.string.kg);
            Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
            unit = string;
            labels = CollectionsKt.listOf(unit);
        } else if (weightAddActivity.unitType == 2) {
            labels = CollectionsKt.listOf("st");
        } else {
            String string2 = OSportApplciation.Companion.getContext().getResources().getString(R.string.lb);
            Intrinsics.checkNotNullExpressionValue(string2, "getContext().resources.getString(id)");
            unit = string2;
            labels = CollectionsKt.listOf(unit);
        }
        String title = weightAddActivity.getString(R.string.profile_weight);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.profile_weight)");
        // unitType is also used as the third selected option and as the last argument of
        // setNBy3Picker.
        int index = weightAddActivity.unitType;
        // The picker attaches to the activity's content view and takes its colors from the
        // activity.
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(weightAddActivity, new OptionsSelectListener("SELECT_OPTION_WEIGHT", title, weight1, tempTxt, weightAddActivity, weight2)).setTitleColor(weightAddActivity.titleColor).setSubmitColor(weightAddActivity.getIconColor()).setCancelColor(weightAddActivity.getIconColor()).setTitleText(title).setDecorView((ViewGroup) weightAddActivity.getWindow().getDecorView().findViewById(android.R.id.content)).setSelectOptions(fpcion_2, fpcion_3, index).setSubmitText(weightAddActivity.getString(R.string.ok)).setCancelText(weightAddActivity.getString(R.string.button_cancel)).setTitleBgColor(weightAddActivity.bgColor).setBgColor(weightAddActivity.bgColor).build();
        pvNoLinkOptions.setNBy3Picker(weight1, weight2, tempTxt, tempTxt, labels, index);
        pvNoLinkOptions.show();
    }
}
