/*
 * Click listener on the start-sport fragment that opens the same motion settings screen as the
 * motion-settings listener, but with SETTINGS_TYPE 1.
 */
package app.sport.action;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;

/**
 * 设置
 */
public final class FragmentRunSettingsClickListener implements View.OnClickListener {

    public FragmentRunSettingsClickListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 1 marks the run-settings entry, where the motion-settings listeners send 0; the
        // fragment's host activity is the Intent context.
        fragment.startActivity(new Intent(fragment.getActivity(), MotionSettingsActivity.class).putExtra("SETTINGS_TYPE", 1));
    }

    public final StartSportFragment fragment;

}
