/*
 * Click handler that moves the welcome flow back from the running-stride step by calling
 * showWelecomPrevious on the fragment it was built with.
 */
package app.welcome.listener;

import android.view.View;

import com.dradanor.orunningplus.function.welcome.RunStrideFragment;

public final class RunStridePreviousClickListener implements View.OnClickListener {

    public final RunStrideFragment runStrideFragment;

    public RunStridePreviousClickListener(RunStrideFragment runStrideFragment) {

        this.runStrideFragment = runStrideFragment;
    }

    public final void onClick(View v) {
        runStrideFragment.showWelecomPrevious();
    }
}
