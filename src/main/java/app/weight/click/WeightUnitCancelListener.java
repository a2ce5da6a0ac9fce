/*
 * Closes the WeightUnit screen on cancel. Unlike WeightUnitSaveListener, it writes no preference
 * and posts no event before finish, so it does not store the unitType set by the unit buttons.
 */
package app.weight.click;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.weight.WeightUnit;

import kotlin.jvm.internal.Intrinsics;

public final class WeightUnitCancelListener implements View.OnClickListener {
    public final WeightUnit unit;

    public WeightUnitCancelListener(WeightUnit weightUnit) {
        this.unit = weightUnit;
    }

    @Override
    public final void onClick(View it) {
        Activity weightUnit = this.unit;
        int constant = WeightUnit.constant;
        Intrinsics.checkNotNullParameter(weightUnit, "this$0");
        weightUnit.finish();
    }
}
