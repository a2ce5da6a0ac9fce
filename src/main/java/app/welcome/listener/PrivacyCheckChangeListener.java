package app.welcome.listener;

import android.widget.CompoundButton;

import app.agps.ViewIds;
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

/**
 * Ties the agree button to the checkbox: it is enabled only while checked.
 */
public final class PrivacyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final PrivacyPolicyActivity privacyPolicyActivity;

    public PrivacyCheckChangeListener(PrivacyPolicyActivity privacyPolicyActivity) {
        this.privacyPolicyActivity = privacyPolicyActivity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean check) {
        // Checking sets both button backgrounds but does not restore the agree text cleared on
        // uncheck. Unchecking leaves the disagree background as it was.
        if (check) {
            ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_disagree)).setBackgroundResource(R.drawable.bg_bt_privacy_quit);
            ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_agree)).setBackgroundResource(R.mipmap.next_big);
            ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_agree)).setEnabled(true);
        } else {
            ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_agree)).setBackgroundResource(R.mipmap.next_big_cannot);
            ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_agree)).setText("");
            ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_agree)).setEnabled(false);
        }
    }
}
