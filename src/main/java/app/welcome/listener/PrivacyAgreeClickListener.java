/*
 * Click handler for the privacy-policy agree button. It works out which policy version is being
 * accepted, stores it in preferences as PP_VERSION and then opens the permission screen.
 */
package app.welcome.listener;

import android.view.View;

import app.util.AppHelper;
import app.util.PrefsHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.welcome.PermissionActivity;
import com.dradanor.orunningplus.function.welcome.PrivacyPolicyActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyAgreeClickListener implements View.OnClickListener {

    public final PrivacyPolicyActivity privacyPolicyActivity;

    public PrivacyAgreeClickListener(PrivacyPolicyActivity privacyPolicyActivity) {
        this.privacyPolicyActivity = privacyPolicyActivity;
    }

    public final void onClick(View v) {
        BaseActivity activity = privacyPolicyActivity;

        String pn = AppHelper.Companion.getPackageName2(OSportApplciation.Companion.getContext());
        float pp;
        // Two specific package names use a fixed version string. Every other package activates the
        // fetched remote config values and reads the privacypolicy_version entry.
        if (!Intrinsics.areEqual(pn, "com.dradanor.silvercrestwatch") && !Intrinsics.areEqual(pn, "com.dradanor.gojiactive")) {
            FirebaseRemoteConfig remoteConfig = OSportApplciation.getRemoteConfig();
            remoteConfig.activate();
            String res = remoteConfig.getString("privacypolicy_version");
            // A remote value that is not a number makes parseFloat throw. In that case neither the
            // preference write nor the navigation below happens.
            pp = Float.parseFloat(res);
        } else {
          pp = Float.parseFloat("20220716");
        }

        PrefsHelper.INSTANCE.putValue("PP_VERSION", pp);
        activity.startTo(PermissionActivity.class);
    }
}
