package app.device;

import app.locale.LocaleManager;
import app.helpers.AppHelpers;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.callback.CRPDeviceLanguageCallback;
import n.r.c.Intrinsics;
import n.x.g_2;

/**
 * Derives a device language code from the phone locale. The code is sent only when it differs from
 * the code the device reports.
 */
public final class LanguageCallback implements CRPDeviceLanguageCallback {
    public final DeviceFirmwareManager owner;

    public LanguageCallback(DeviceFirmwareManager deviceFirmwareManager) {
        this.owner = deviceFirmwareManager;
    }

    @Override
    public final void onDeviceLanguage(int i, int[] languages) {
        DeviceFirmwareManager deviceFirmwareManager = this.owner;
        Intrinsics.f(deviceFirmwareManager, "this$0");
        String language = LocaleManager.getLocale().getLanguage();
        if (Intrinsics.a(language, "us")) {
            language = "en";
        }
        // The tag has the form language, underscore, country, for example "zh_TW" or "en_US".
        String localeTag = AppHelpers.newStringBuilderStringChar2(language, '_').append(LocaleManager.getLocale().getCountry()).toString();
        // Map the phone locale to the device language code
        int languageType = 0;
        // The TW and HK tests run before zh, so a tag that matches them gets 9 even though it also
        // matches zh.
        if (!g_2.b(localeTag, "TW", false, 2) && !g_2.b(localeTag, "HK", false, 2)) {
            if (g_2.b(localeTag, "zh", false, 2)) {
                languageType = 1;
            } else if (!g_2.b(localeTag, "en", false, 2)) {
                if (g_2.b(localeTag, "ja", false, 2)) {
                    languageType = 2;
                } else if (g_2.b(localeTag, "ko", false, 2)) {
                    languageType = 3;
                } else if (g_2.b(localeTag, "de", false, 2)) {
                    languageType = 4;
                } else if (g_2.b(localeTag, "fr", false, 2)) {
                    languageType = 5;
                } else if (g_2.b(localeTag, "es", false, 2)) {
                    languageType = 6;
                } else if (g_2.b(localeTag, "ar", false, 2)) {
                    languageType = 7;
                } else if (g_2.b(localeTag, "ru", false, 2)) {
                    languageType = 8;
                } else if (g_2.b(localeTag, "pl", false, 2)) {
                    languageType = 14;
                } else if (g_2.b(localeTag, "uk", false, 2)) {
                    languageType = 10;
                } else if (g_2.b(localeTag, "it", false, 2) || g_2.b(localeTag, "iw", false, 2)) {
                    languageType = 11;
                } else if (g_2.b(localeTag, "nl", false, 2)) {
                    languageType = 13;
                } else if (g_2.b(localeTag, "hu", false, 2)) {
                    languageType = 19;
                } else if (g_2.b(localeTag, "sv", false, 2) || g_2.b(localeTag, "th", false, 2)) {
                    languageType = 15;
                } else if (g_2.b(localeTag, "fi", false, 2)) {
                    languageType = 16;
                } else if (g_2.b(localeTag, "da", false, 2)) {
                    languageType = 17;
                } else if (g_2.b(localeTag, "no", false, 2)) {
                    languageType = 18;
                } else if (g_2.b(localeTag, "cs", false, 2) || g_2.b(localeTag, "cz", false, 2)) {
                    languageType = 20;
                } else if (g_2.b(localeTag, "bg", false, 2)) {
                    languageType = 21;
                } else if (g_2.b(localeTag, "ro", false, 2)) {
                    languageType = 22;
                } else if (g_2.b(localeTag, "sk", false, 2)) {
                    languageType = 23;
                } else if (g_2.b(localeTag, "lv", false, 2)) {
                    languageType = 24;
                } else {
                    languageType = 0;
                }
            }
        } else {
            languageType = 9;
        }
        // Nothing is sent when the device already reports this code or when there is no
        // connection.
        if (i != languageType) {
            CRPBleConnection connection = deviceFirmwareManager.connection;
            if (connection != null) {
                // Every code chosen above is between 0 and 24, so the byte cast loses nothing.
                connection.sendDeviceLanguage((byte) languageType);
            }
        }
    }
}
