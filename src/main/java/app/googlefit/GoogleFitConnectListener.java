/*
 * Starts a Google Fit connection on click. When the network is available, it shows the loading
 * bar, hides the authorize button and passes a callback bound to the activity to the manager's
 * connect. Otherwise it shows the network error toast.
 */
package app.googlefit;

import android.view.View;
import android.widget.ProgressBar;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

import app.agps.ViewIds;

public final class GoogleFitConnectListener implements View.OnClickListener {
    public final GoogleFitActivity activity;

    public GoogleFitConnectListener(GoogleFitActivity googleFitActivity) {
        this.activity = googleFitActivity;
    }

    @Override
    public final void onClick(View view) {
        GoogleFitActivity activity = this.activity;
        if (activity.isNetworkAvailable()) {
            ((ProgressBar) activity._$_findCachedViewById(ViewIds.pb_loading)).setVisibility(0);
            ((ThemeTextView) activity._$_findCachedViewById(ViewIds.bt_google_fit_authorize)).setVisibility(8);
            // The views are changed before connect is called, so the loading state is already
            // showing while the connection runs.
            GoogleFitManager.getInstance().connect(new GoogleFitConnectCallback(activity));
        } else {
            String message = OSportApplciation.Companion.getContext().getResources().getString(R.string.network_error);
            activity.showToast(message);
        }
    }
}
