/*
 * Reacts to the women's-health switch on the goals settings screen. Before the first_womens_health
 * flag is set, toggles only route to first-time setup. Afterwards, switching on refreshes the
 * screen, and switching off disables the four goal rows and hides three icons. Both later paths
 * store the switch state, post event_change_menstrual_cycle on EventBus, and log the stored value
 * read back.
 */
package app.zennovia.listeners;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dradanor.orunningplus.function.zennoVia.PhysiologyGoalsSettingActivity;
import com.dradanor.orunningplus.function.zennoVia.firstEntry.InitUserZennoViaActivity;
import com.suke.widget.SwitchButton;

import app.agps.ViewIds;
import app.event.MessageEvent;
import app.util.AppLogger;
import app.util.PrefsHelper;

public final class ZennoViaSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final PhysiologyGoalsSettingActivity settingActivity;

    public ZennoViaSwitchListener(PhysiologyGoalsSettingActivity physiologyGoalsSettingActivity) {
        this.settingActivity = physiologyGoalsSettingActivity;
    }

    @Override // com.suke.widget.SwitchButton.OnCheckedChangeListener
    public final void onCheckedChanged(SwitchButton switchButton, boolean z) {
        PhysiologyGoalsSettingActivity physiologyGoalsSettingActivity = this.settingActivity;
        PrefsHelper secretUtil = PrefsHelper.INSTANCE;
        // Until first_womens_health is set, the switch only drives first-time setup. needInit
        // flips on every callback, so InitUserZennoViaActivity opens on alternate calls only.
        if (!secretUtil.getBoolean("first_womens_health", false)) {
            if (physiologyGoalsSettingActivity.needInit) {
                physiologyGoalsSettingActivity.startTo(InitUserZennoViaActivity.class);
            }
            physiologyGoalsSettingActivity.needInit = !physiologyGoalsSettingActivity.needInit;
            // This early return keeps a pre-setup toggle from storing any switch state or posting
            // an event.
            return;
        }
        // The switch state is stored by both paths under first_womens_health_button_open (not
        // under IS_VOICE_OPEN, the workout voice prompts' key).
        if (z) {
            // Switching on calls refreshData() before storing TRUE; this path itself changes no
            // row clickability or icon visibility.
            physiologyGoalsSettingActivity.refreshData();
            secretUtil.putValue("first_womens_health_button_open", Boolean.TRUE);
            org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("event_change_menstrual_cycle"));
            StringBuilder sb = new StringBuilder();
            // The log is a fixed tag followed by the value just read back, which shows whether the
            // write above took effect; the off path logs a different fixed tag.
            sb.append("不是实时数据存储==1");
            sb.append(secretUtil.getBoolean("first_womens_health_button_open", false));
            AppLogger.Logger.log(sb.toString());
            return;
        }
        ((RelativeLayout) physiologyGoalsSettingActivity._$_findCachedViewById(ViewIds.rl_setting_goals)).setClickable(false);
        ((RelativeLayout) physiologyGoalsSettingActivity._$_findCachedViewById(ViewIds.rl_setting_goals_cycle)).setClickable(false);
        ((RelativeLayout) physiologyGoalsSettingActivity._$_findCachedViewById(ViewIds.rl_setting_goals_prepare)).setClickable(false);
        ((RelativeLayout) physiologyGoalsSettingActivity._$_findCachedViewById(ViewIds.rl_setting_pregnancy)).setClickable(false);
        ((ImageView) physiologyGoalsSettingActivity._$_findCachedViewById(ViewIds.sb_voice2)).setVisibility(8);
        ((ImageView) physiologyGoalsSettingActivity._$_findCachedViewById(ViewIds.sb_voice3)).setVisibility(8);
        ((ImageView) physiologyGoalsSettingActivity._$_findCachedViewById(ViewIds.sb_voice4)).setVisibility(8);
        // The rows above are made unclickable, and sb_voice2 to sb_voice4 are set to 8
        // (View.GONE), before FALSE is stored and the event is posted.
        secretUtil.putValue("first_womens_health_button_open", Boolean.FALSE);
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("event_change_menstrual_cycle"));
        StringBuilder sb2 = new StringBuilder();
        sb2.append("不是实时数据存储==12");
        sb2.append(secretUtil.getBoolean("first_womens_health_button_open", false));
        AppLogger.Logger.log(sb2.toString());
    }
}
