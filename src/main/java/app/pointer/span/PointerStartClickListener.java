/*
 * Starts pointer adjustment. It records the current time as the start date in
 * BluetoothConnectionManager, opens PointerActivity with pointer_type 1, and finishes this screen
 * so Back does not return to it.
 */
package app.pointer.span;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.pointer.PointerActivity;
import com.dradanor.orunningplus.function.pointer.PointerFirstActivity;

import app.device.BluetoothConnectionManager;

import java.util.Date;

public final class PointerStartClickListener implements View.OnClickListener {
    public final PointerFirstActivity activity;

    public PointerStartClickListener(PointerFirstActivity pointerFirstActivity) {
        this.activity = pointerFirstActivity;
    }

    @Override
    public final void onClick(View view) {
        PointerFirstActivity activity = this.activity;
        BluetoothConnectionManager.getInstance3().setPointerStartDate(new Date());
        Intent intent = new Intent(activity, PointerActivity.class);
        intent.putExtra("pointer_type", 1);
        activity.startActivity(intent);
        activity.finish();
    }
}
