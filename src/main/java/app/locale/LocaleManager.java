/*
 * Decides which locale the app uses and writes it into resource configurations. getLocale reads a
 * follow-system flag that defaults to true and returns either the system locale tracked by
 * SystemLocaleListener or the saved one from LocalePrefs. The static application field must be set
 * before getLocale, followSystemLocale or applyLocale runs, because all three read it.
 */
package app.locale;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.common.ext.utils.BitmapUtils;

import java.util.Locale;

public final class LocaleManager {

    public static Locale getLocale() {
         boolean isFollowSystemLanguage = application.getSharedPreferences("language_setting", Context.MODE_PRIVATE).getBoolean("key_language_type",true);
         if (isFollowSystemLanguage){
             return SystemLocaleListener.systemLocale;
         }
       return LocalePrefs.getLocale(application);
    }

    /**
     * Returns true only when the context's resources held a different locale and were updated. The
     * LocalePrefs.locale cache is overwritten first because LocalePrefs.getLocale reads storage
     * only while that cache is null.
     */
    public static boolean followSystemLocale(Context context) {
        //1.重置locale，直接复用系统的locale
        LocalePrefs.locale = SystemLocaleListener.systemLocale;
        // 2.移除app内的locale设置
        context.getSharedPreferences("language_setting", Context.MODE_PRIVATE).edit()
                .remove("key_language")
                .remove("key_country")
                .apply();
        LocalePrefs.setLanguageType(context, true);
        // 3.更新2个config的locale，为系统的locale
        //指定界面更新resources
        Resources contextResources = context.getResources();
        Locale confLocale = BitmapUtils.getLocaleFromConfig(contextResources.getConfiguration());

        if ( !confLocale.equals(SystemLocaleListener.systemLocale) ) {
            BitmapUtils.updateResourcesLocale(contextResources, SystemLocaleListener.systemLocale);

            //更新应用的resources
            if ( context != application ) {
                // Skipped when the caller passed the application itself, because its resources
                // were already updated on the line above.
                BitmapUtils.updateResourcesLocale(application.getResources(), SystemLocaleListener.systemLocale);
            }
            return true;
        }

        return false;
    }


    /**
     * 如果context的locale与保存的locale不同，则更新其resources
     */
    public static void applyLocale(Context context) {
        Resources resources = context.getResources();

        Configuration config = resources.getConfiguration();
        Locale confLocale = BitmapUtils.getLocaleFromConfig(config);

        // Compares against the saved locale from LocalePrefs, not getLocale(), so the
        // follow-system flag plays no part here. A context already on that locale is left
        // untouched.
        if ( !confLocale.equals(LocalePrefs.getLocale(application)) ) {
            BitmapUtils.updateResourcesLocale(resources,LocalePrefs.getLocale(application));
        }
    }


    public static Application application;

    public static LocaleChangeListener listener;
}
