/*
 * Shares the sport details view on tap. When the image view is visible the screen is shared at
 * once; otherwise a map snapshot is requested and SharePosterCallback builds and shares the poster
 * later, when the snapshot arrives.
 */
package app.sport.chart;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.maps.GoogleMap;
import com.dradanor.orunningplus.function.details.sportDetails.SportDetailsActivity;

import app.agps.ViewIds;
import app.util.ShareUtils;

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
            // If the map is not ready yet, this click shares nothing.
            if (googleMap != null) {
                SharePosterCallback callback = new SharePosterCallback(activity);
                com.google.android.gms.common.internal.Preconditions.checkNotNull(callback, "Callback must not be null.");
                googleMap.snapshot(callback);
            }
        }
        // Posted on the main looper one second later on every click, whichever branch ran.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedNoOpRunnable(activity), 1000L);
    }
}
