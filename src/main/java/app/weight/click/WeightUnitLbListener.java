/*
 * Selects pounds on the WeightUnit screen by setting unitType to 1, which WeightUnitSaveListener
 * stores as 1 for both CURR_UNIT_WEIGHT and CURR_UNIT. It then calls refreshUnitView so the screen
 * reflects the choice.
 */
package app.weight.click;

import android.view.View;

import com.dradanor.orunningplus.function.weight.WeightUnit;

import kotlin.jvm.internal.Intrinsics;

public final class WeightUnitLbListener implements View.OnClickListener {
    public final WeightUnit unit;

    public WeightUnitLbListener(WeightUnit weightUnit) {
        this.unit = weightUnit;
    }

    @Override
    public final void onClick(View it) {
        WeightUnit weightUnit = this.unit;
        int constant = WeightUnit.constant;
        Intrinsics.checkNotNullParameter(weightUnit, "this$0");
        weightUnit.unitType = 1;
        weightUnit.refreshUnitView();
    }
}
