/*
 * Click listener on the start-sport fragment that opens the motion settings screen with
 * SETTINGS_TYPE 0, using the fragment's host activity as the Intent context.
 */
package app.sport.action;

import android.content.Intent;
import android.view.View;

import com.dradanor.orunningplus.function.main.startSport.MotionSettingsActivity;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;

/**
 * 设置
 */
public final class FragmentMotionSettingsClickListener implements View.OnClickListener {

    public FragmentMotionSettingsClickListener(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }


    @Override
    public final void onClick(View view) {
        // Type 0 marks this entry point; the run-settings listener opens the same screen with type
        // 1.
        fragment.startActivity(new Intent(fragment.getActivity(), MotionSettingsActivity.class).putExtra("SETTINGS_TYPE", 0));
    }

    public final StartSportFragment fragment;

}
