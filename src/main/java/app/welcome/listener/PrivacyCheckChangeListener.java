/*
 * Checked-state handler for the privacy-policy consent box; it turns the agree button on or off.
 * Unchecking greys the button out, saves its label the first time, clears the label and disables
 * the button. Checking restores the normal backgrounds, the saved label and the enabled state.
 */
package app.welcome.listener;

import android.widget.CompoundButton;

import app.agps.ViewIds;
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyActivity;
import com.dradanor.orunningplus.view.them.ThemeTextView;
import com.dradanor.reflexactive.R;

public final class PrivacyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final PrivacyPolicyActivity privacyPolicyActivity;

    /**
     * Holds the agree-button label from the first uncheck. It stays null until then, which means
     * the label has never been cleared.
     */
    private CharSequence agreeText;

    public PrivacyCheckChangeListener(PrivacyPolicyActivity privacyPolicyActivity) {
        this.privacyPolicyActivity = privacyPolicyActivity;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean check) {
        // Checking sets both button backgrounds and restores the agree text cleared on
        // uncheck. Unchecking leaves the disagree background as it was.
        if (check) {
            ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_disagree)).setBackgroundResource(R.drawable.bg_bt_privacy_quit);
            ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_agree)).setBackgroundResource(R.mipmap.next_big);
            // Null here means the box was never unchecked, so the label was never cleared and
            // there is nothing to restore.
            if (this.agreeText != null) {
                ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_agree)).setText(this.agreeText);
            }
            ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_agree)).setEnabled(true);
        } else {
            ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_agree)).setBackgroundResource(R.mipmap.next_big_cannot);
            // The label is saved only once. Later unchecks keep the first saved label and don't
            // read the button again.
            if (this.agreeText == null) {
                this.agreeText = ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_agree)).getText();
            }
            ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_agree)).setText("");
            ((ThemeTextView) this.privacyPolicyActivity._$_findCachedViewById(ViewIds.bt_agree)).setEnabled(false);
        }
    }
}
