/*
 * Closes the Google Fit screen by calling finish on the activity given at construction; it keeps
 * no other state.
 */
package app.googlefit;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity;

public final class GoogleFitCloseListener implements View.OnClickListener {
    public final GoogleFitActivity activity;

    public GoogleFitCloseListener(GoogleFitActivity googleFitActivity) {
        this.activity = googleFitActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
    }
}
