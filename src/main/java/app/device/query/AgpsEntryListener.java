/*
 * Click handler for the AGPS entry on SystemSetActivity. It checks that the captured activity is
 * not null, then opens AGPSActivity through the base startTo helper. It makes no Bluetooth
 * connection check, so it opens in any connection state.
 */
package app.device.query;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.agps.AGPSActivity;
import com.dradanor.orunningplus.function.settings.SystemSetActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgpsEntryListener implements View.OnClickListener {
    public final SystemSetActivity activity;

    public AgpsEntryListener(SystemSetActivity systemSetActivity) {
        this.activity = systemSetActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity baseActivity = this.activity;
        int state = SystemSetActivity.STATE;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        baseActivity.startTo(AGPSActivity.class);
    }
}
