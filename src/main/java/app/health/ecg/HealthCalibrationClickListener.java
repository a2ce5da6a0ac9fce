/*
 * Click handler on HealthFragment that opens CalibrationActivity through the base fragment's
 * startToNeedConnection helper instead of plain startTo.
 */
package app.health.ecg;

import android.view.View;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.function.ecg.CalibrationActivity;
import com.dradanor.orunningplus.function.main.health.HealthFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HealthCalibrationClickListener implements View.OnClickListener {
    public final HealthFragment fragment;
    
    @Override
    public final void onClick(View view) {
        BaseFragment owner = this.fragment;
        int classInit = HealthFragment.classInit;
        // Fails fast if the stored fragment is null, before any navigation is tried.
        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.startToNeedConnection(CalibrationActivity.class);
    }

    public HealthCalibrationClickListener(HealthFragment healthFragment) {
        this.fragment = healthFragment;
    }
}
