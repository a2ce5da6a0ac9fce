/*
 * Closes ManagerSpecificActivity on a click by calling finish() directly. No result is set here,
 * unlike the save listener for the same activity, which sets result code 1 with the selected modes
 * before leaving.
 */
package app.miraRio;

import android.view.View;

import com.dradanor.orunningplus.function.main.miraRio.ManagerSpecificActivity;

public final class FinishClickListener implements View.OnClickListener {

    public final ManagerSpecificActivity activity;

    public FinishClickListener(ManagerSpecificActivity managerSpecificActivity) {
        this.activity = managerSpecificActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ManagerSpecificActivity managerSpecificActivity = this.activity;
        int companion = ManagerSpecificActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(managerSpecificActivity, "this$0");
        managerSpecificActivity.finish();
    }
}
