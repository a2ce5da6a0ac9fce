/*
 * Calls showWelecomPrevious on the physiology goals fragment and then posts the
 * event_first_menstrual_cycle_back string on the default EventBus. Subscribers therefore hear of
 * the back step only after the fragment has handled it.
 */
package app.zennovia.firstentry.listeners;

import android.view.View;

import com.dradanor.orunningplus.base.BaseFragment;
import com.dradanor.orunningplus.function.zennoVia.firstEntry.PhysiologyGoalsFragment;

import app.helpers.AppHelpers;

import org.greenrobot.eventbus.EventBus;

public final class PhysiologyGoalsBackListener implements View.OnClickListener {
    public final PhysiologyGoalsFragment fragment;

    public PhysiologyGoalsBackListener(PhysiologyGoalsFragment physiologyGoalsFragment) {
        this.fragment = physiologyGoalsFragment;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment fragment = this.fragment;
        fragment.showWelecomPrevious();
        AppHelpers.postStringEvent("event_first_menstrual_cycle_back", EventBus.getDefault());
    }
}
