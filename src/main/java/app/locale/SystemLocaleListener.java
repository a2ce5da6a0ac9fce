/*
 * Keeps the current system locale in a volatile static field. The field is seeded at class load
 * from the system resources, refreshed by configuration callbacks, and each change is reported to
 * LocaleManager.listener.
 */
package app.locale;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import app.common.ext.utils.BitmapUtils;

import java.util.Locale;

public final class SystemLocaleListener implements ComponentCallbacks {

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Locale newLocale = BitmapUtils.getLocaleFromConfig(newConfig);
        // Configuration changes that leave the locale alone, such as a rotation, fail this test
        // and fire nothing. The old value is kept before the overwrite so the listener receives
        // both.
        if ( !newLocale.equals(SystemLocaleListener.systemLocale) ) {
            Locale oldLocale = SystemLocaleListener.systemLocale;
            SystemLocaleListener.systemLocale = newLocale;

            //broadcast
            LocaleChangeListener listener = LocaleManager.listener;
            if ( listener != null ) {
                listener.onLocaleChanged(oldLocale, newLocale);
            }
        }
    }

    @Override
    public void onLowMemory() {

    }

    public volatile static Locale systemLocale;

    static {
        // From Android N (API 24) a configuration holds a locale list whose first entry is the
        // primary locale; older versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            systemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
        } else {
            systemLocale = Resources.getSystem().getConfiguration().locale;
        }
    }
}
