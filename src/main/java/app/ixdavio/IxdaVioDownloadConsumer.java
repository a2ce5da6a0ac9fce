/*
 * Hands a finished download to the HealthDataService instance for a sport push upgrade. The
 * DfuManager is kept on that service instance, so later downloads through this consumer reuse the
 * same manager and callback instead of building a new one.
 */
package app.ixdavio;

import android.content.Context;

import com.garmetor.wristband2.dfu.DfuManager;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.ixdaVio.IxdaVioActivity;

import app.device.HealthDataService;
import app.util.AppLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Called when the download completes. The Long value is never read; only localPath is handed to
 * HealthDataService's DfuManager for a sport push upgrade.
 */
public final class IxdaVioDownloadConsumer implements Consumer {

    public final String localPath;

    public IxdaVioDownloadConsumer(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public final void accept(Object o) {

        String localPath = this.localPath;
        // A value that is not a Long makes this cast throw ClassCastException, which stops the
        // upgrade from starting.
        Long l = (Long) o;
        int i = IxdaVioActivity.companion;
        Intrinsics.checkNotNullParameter(localPath, "$localPath");
        AppLogger.Logger.log("下载完成");

        HealthDataService.Companion companion = HealthDataService.Companion;
        HealthDataService instance = HealthDataService.wristbandServiceLazy.getValue();
        // Throws NullPointerException if the lazy value is null, before any DFU work starts.
        Objects.requireNonNull(instance);
        Intrinsics.checkNotNullParameter(localPath, "path");
        // Create and initialise the DFU manager on first use
        if (instance.dfuManager == null) {
            Context context = OSportApplciation.Companion.getContext();
            DfuManager dfuManager = new DfuManager(context);
            // The field is assigned before setDfuCallback and init run, so if either of them
            // throws, the manager stays stored and is not created again on a later call.
            instance.dfuManager = dfuManager;
            dfuManager.setDfuCallback(instance.dfuCallback);
            DfuManager dfuManager2 = instance.dfuManager;
            if (dfuManager2 != null) {
                dfuManager2.init();
            }
        }

        // The field is read again here so that one null check covers both the path that created
        // the manager and the path that reused it; if it is null, no upgrade is started.
        DfuManager dfuManager3 = instance.dfuManager;
        if (dfuManager3 != null) {
            dfuManager3.upgradeIxdaVio(localPath, (byte) 0);
        }

    }
}
