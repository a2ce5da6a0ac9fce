package app.clockface.actions;

import android.app.Activity;
import android.view.View;

import com.dradanor.orunningplus.function.main.clockface.MassiveDialFragment;
import com.dradanor.reflexactive.R;

import app.helpers.AppHelpers;

/**
 * Close button handler that keeps the dial screen open while a dial is being sent.
 */
public final class DialCloseClickListener implements View.OnClickListener {

	public final MassiveDialFragment fragment;

	public DialCloseClickListener(MassiveDialFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		MassiveDialFragment fragment = this.fragment;
		// while a dial is being sent the screen stays open and a hint is shown instead
		if (fragment.isSending) {
			AppHelpers.showDialToast(fragment, R.string.dial_send_tip, "getString(R.string.dial_send_tip)");
		} else {
			// getActivity is null once the fragment is detached; the click is then ignored.
			Activity activity = fragment.getActivity();
			if (activity != null) {
				activity.finish();
			}
		}
	}
}
