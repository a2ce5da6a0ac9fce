/*
 * Starts the physiology goals setup on click. It posts an init event and logs it, then writes the
 * first-entry flags and the cycle setting to preferences. It then posts two MessageEvents on the
 * default EventBus and finally opens PhysiologyGoalsSettingActivity from the fragment's host
 * activity.
 */
package app.zennovia.firstentry.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity;
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologyGoalsFragment;

import app.event.MessageEvent;
import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

public final class PhysiologyGoalsSetupListener implements View.OnClickListener {
    public final PhysiologyGoalsFragment fragment;

    public PhysiologyGoalsSetupListener(PhysiologyGoalsFragment physiologyGoalsFragment) {
        this.fragment = physiologyGoalsFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        AppHelpers.postStringEvent("PHYSIOLOGICAL_CYCLE_INIT", EventBus.getDefault());
        AppLogger.Logger.log("\u8f93\u51faPHYSIOLOGICAL_CYCLE_INIT");
        PrefsHelper prefs = PrefsHelper.INSTANCE;
        Boolean enabled = Boolean.TRUE;
        prefs.putValue("first_womens_health_button_open", enabled);
        // MENSTRUAL_CYCLE_SETTING is stored as the integer 1, not as a Boolean like the other
        // keys.
        prefs.putValue("MENSTRUAL_CYCLE_SETTING", 1);
        prefs.putValue("first_womens_health_button_open", enabled);
        prefs.putValue("first_womens_health", enabled);
        // These events are posted only after every preference write has been issued.
        EventBus.getDefault().post(new MessageEvent("event_change_menstrual_cycle"));
        EventBus.getDefault().post(new MessageEvent("event_first_menstrual_cycle"));
        // getActivity supplies the Context for the Intent, so the fragment must still be attached
        // when the click arrives.
        fragment.startActivity(new Intent(fragment.getActivity(), PhysiologyGoalsSettingActivity.class));
    }
}
