/*
 * Runnable that shows a light-sleep total, given in minutes, as separate hour and minute fields on
 * IcMiraRioFragment, but only while the device repository reports a bound device.
 */
package app.drareza.listeners;

import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment;
import com.dradanor.orunningplus.view.them.ThemeTextView;

import app.agps.ViewIds;
import app.device.DeviceRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LightSleepUpdater implements Runnable {
    public final IcMiraRioFragment fragment;
    public final int sleepMinutes;

    @Override
    public final void run() {
        IcMiraRioFragment owner = this.fragment;
        int minutes = this.sleepMinutes;
        int classInit = IcMiraRioFragment.classInit;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        DeviceRepository companion = DeviceRepository.getInstance();
        // An unbound device leaves both fields untouched. Otherwise integer division and remainder
        // split the total, so 95 minutes becomes "1" and "35"; a negative total gives negative
        // parts because Java division truncates toward zero.
        if (DeviceRepository.getInstance().getDeviceInfo().isBind()) {
            ((ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_specific_sleep_light)).setText(String.valueOf(minutes / 60));
            ((ThemeTextView) owner._$_findCachedViewById(ViewIds.tv_specific_sleep_min_light)).setText(String.valueOf(minutes % 60));
        }
    }

    public LightSleepUpdater(IcMiraRioFragment icMiraRioFragment, int minutes) {
        this.fragment = icMiraRioFragment;
        this.sleepMinutes = minutes;
    }
}
