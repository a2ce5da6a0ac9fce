package phonesim;

import android.telecom.TelecomManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;

/**
 * Stand-in for the phone's telecom service where Robolectric's ends no call: ending a call that
 * rings or goes on ({@link Phone#ring}) ends it. Registered in src/test/resources/robolectric.properties.
 */
@Implements(TelecomManager.class)
public class PhoneTelecom extends ShadowTelecomManager {
    @Implementation(minSdk = 28)
    @Override
    public boolean endCall() {
        if (Phone.call == null) return false;
        Phone.callsEnded++;
        Phone.hangUp();
        return true;
    }
}
