package app.pointer.span;

import android.view.View;

import com.dradanor.orunningplus.function.pointer.PointerActivity;

import app.device.DeviceManager;
import app.util.PrefsHelper;

public final class PointerExitClickListener implements View.OnClickListener {
    public final PointerActivity activity;

    public PointerExitClickListener(PointerActivity pointerActivity) {
        this.activity = pointerActivity;
    }

    @Override
    public final void onClick(View view) {
        PointerActivity activity = this.activity;
        // Homing is cleared through the OPLAYER manager when either the stored flag or the
        // pending flag is set, whatever the device type.
        if (PrefsHelper.INSTANCE.getBoolean("pointer_homing", false) || activity.homingPending) {
            DeviceManager.getInstance().setPointerHoming(false);
        }
        // Finishes in every case.
        activity.finish();
    }
}
