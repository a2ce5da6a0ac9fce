package app.sport.chart;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;

import app.agps.ViewIds;
import app.util.ShareUtils;
import g.m.a.b.n.e0;

/**
 * Shares the sport details screen, either as a plain screenshot or as a map-based poster.
 */
public final class SportChartToggleClickListener implements View.OnClickListener {
    public final SportDetailsActivity activity;

    public SportChartToggleClickListener(SportDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SportDetailsActivity activity = this.activity;
        // Share the screen directly while the image is shown, otherwise take a map snapshot first
        if (((ImageView) activity._$_findCachedViewById(ViewIds.iv_imageView)).getVisibility() == 0) {
            ShareUtils.Companion.shareScreenshot(activity, activity);
        } else {
            GoogleMap googleMap = activity.googleMap;
            // Without a map nothing is shared; the snapshot arrives later in SharePosterCallback.
            if (googleMap != null) {
                SharePosterCallback callback = new SharePosterCallback(activity);
                b.a.b.b.g.h_2.C(callback, "Callback must not be null.");
                b.a.b.b.g.h_2.C(callback, "Callback must not be null.");
                try {
                    googleMap.a.n0(new e0(callback), null);
                } catch (RemoteException e) {
                    // Rewrapped as unchecked because onClick cannot declare RemoteException.
                    throw new RuntimeRemoteException(e);
                }
            }
        }
        // Posted on every click, whichever branch ran; the runnable does nothing after one second.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedNoOpRunnable(activity), 1000L);
    }
}
