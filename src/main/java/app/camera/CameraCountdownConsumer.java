/*
 * Updates the on-screen countdown number for each tick it receives, showing four minus the tick.
 */
package app.camera;

import android.widget.TextView;

import com.dradanor.orunningplus.function.camera.CameraActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;

public final class CameraCountdownConsumer implements io.reactivex.functions.Consumer {
    public final CameraActivity activity;

    public CameraCountdownConsumer(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    @Override
    public final void accept(Object obj) {
        // Values must be Long; any other type fails this cast.
        Long tick = (Long) obj;
        TextView view = (ThemeTextView) this.activity._$_findCachedViewById(ViewIds.ttv_number);
        // Tick 0 shows 4 and tick 3 shows 1.
        view.setText(String.valueOf(4 - tick.longValue()));
    }
}
