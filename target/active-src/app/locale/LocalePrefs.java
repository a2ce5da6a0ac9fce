package app.locale;

import android.content.Context;

import java.util.Locale;

public final class LocalePrefs {

    /**
     * The value is cached after the first read; later pref changes are not seen until locale is
     * reset.
     */
    public static Locale getLocale(Context context) {

        if(locale==null){
            String language = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getString("key_language", null);
            String country = context.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getString("key_country", null);
            // A missing or empty language falls back to the device default locale.
            if (language == null || "".equals(language))
                locale = Locale.getDefault();
            else
                locale = new Locale(language, country);
        }

        return locale;
    }
    public static Locale locale;

    /**
     * Only stores the flag; LocaleManager.getLocale reads it with a default of true.
     */
    public static void setLanguageType(Context context,boolean followSystem) {
        context.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit()
                .putBoolean("key_language_type",followSystem).apply();

    }
}
