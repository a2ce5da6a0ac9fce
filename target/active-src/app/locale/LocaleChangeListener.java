package app.locale;

import java.util.Locale;

/**
 * SystemLocaleListener calls onLocaleChanged when the system locale changes.
 */
public interface LocaleChangeListener {

    /**
     * 语言改变回调
     *
     * @param oldLocale 老的locale
     * @param newLocale 新的locale
     */
    void onLocaleChanged(Locale oldLocale, Locale newLocale);

    /**
     * @param oldLocale old locale
     * @param newLocale new locale
     */
    void onLocaleReset(Locale oldLocale, Locale newLocale);
}
