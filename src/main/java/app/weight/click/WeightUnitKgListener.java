/*
 * Selects kilograms on the WeightUnit screen by setting unitType to 0, which
 * WeightUnitSaveListener stores as 0 for both CURR_UNIT_WEIGHT and CURR_UNIT. It then calls
 * refreshUnitView to update the screen.
 */
package app.weight.click;

import android.view.View;

import com.dradanor.orunningplus.function.weight.WeightUnit;

import kotlin.jvm.internal.Intrinsics;

public final class WeightUnitKgListener implements View.OnClickListener {
    public final WeightUnit unit;

    public WeightUnitKgListener(WeightUnit weightUnit) {
        this.unit = weightUnit;
    }

    @Override
    public final void onClick(View it) {
        WeightUnit weightUnit = this.unit;
        int constant = WeightUnit.constant;
        Intrinsics.checkNotNullParameter(weightUnit, "this$0");
        weightUnit.unitType = 0;
        weightUnit.refreshUnitView();
    }
}
