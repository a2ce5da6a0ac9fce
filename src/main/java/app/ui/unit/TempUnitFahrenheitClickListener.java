package app.ui.unit;

import android.view.View;

import com.dradanor.orunningplus.function.unit.UnitSetActivity;

import app.util.PrefsHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes 1 (Fahrenheit, as the rest of the app reads CURR_UNIT_TEMP) to CURR_UNIT_TEMP, then
 * refreshes the temperature unit. The Celsius listener writes 0 to the same key.
 */
public final class TempUnitFahrenheitClickListener implements View.OnClickListener {
    public final UnitSetActivity activity;

    public TempUnitFahrenheitClickListener(UnitSetActivity unitSetActivity) {
        this.activity = unitSetActivity;
    }

    @Override
    public final void onClick(View view) {
        UnitSetActivity unitSetActivity = this.activity;
        Intrinsics.checkNotNullParameter(unitSetActivity, "this$0");
        PrefsHelper.INSTANCE.putValue("CURR_UNIT_TEMP", 1);
        unitSetActivity.refreshTempUnit();
    }
}
