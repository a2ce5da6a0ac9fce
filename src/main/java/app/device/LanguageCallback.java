/*
 * When the device reports its current language code, this works out the code for the phone's
 * locale and sends it only if the two differ. The locale becomes a tag of language, underscore and
 * country. A chain of case-sensitive substring tests then picks the code, and the first test that
 * matches wins. Sending goes through the owner's connection, which may be null.
 */
package app.device;

import app.locale.LocaleManager;
import app.helpers.AppHelpers;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.callback.CRPDeviceLanguageCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LanguageCallback implements CRPDeviceLanguageCallback {
    public final DeviceFirmwareManager owner;

    public LanguageCallback(DeviceFirmwareManager deviceFirmwareManager) {
        this.owner = deviceFirmwareManager;
    }

    @Override
    public final void onDeviceLanguage(int i, int[] languages) {
        DeviceFirmwareManager deviceFirmwareManager = this.owner;
        Intrinsics.checkNotNullParameter(deviceFirmwareManager, "this$0");
        String language = LocaleManager.getLocale().getLanguage();
        // A language reported as us is treated as en, so it ends in the English branch.
        if (Intrinsics.areEqual(language, "us")) {
            language = "en";
        }
        // For German in Germany the tag is de_DE.
        String localeTag = AppHelpers.newBuilderTwoStrings(language, "_").append(LocaleManager.getLocale().getCountry()).toString();
        // Map the phone locale to the device language code
        int languageType = 0;
        // This test comes first. Because ignoreCase is false, only the upper-case country part can
        // hold TW or HK, so zh_TW gets 9 here while zh_CN falls through to the zh test and gets 1.
        if (!StringsKt.contains(localeTag, "TW", false) && !StringsKt.contains(localeTag, "HK", false)) {
            if (StringsKt.contains(localeTag, "zh", false)) {
                languageType = 1;
            } else if (!StringsKt.contains(localeTag, "en", false)) {
                if (StringsKt.contains(localeTag, "ja", false)) {
                    languageType = 2;
                } else if (StringsKt.contains(localeTag, "ko", false)) {
                    languageType = 3;
                } else if (StringsKt.contains(localeTag, "de", false)) {
                    languageType = 4;
                } else if (StringsKt.contains(localeTag, "fr", false)) {
                    languageType = 5;
                } else if (StringsKt.contains(localeTag, "es", false)) {
                    languageType = 6;
                } else if (StringsKt.contains(localeTag, "ar", false)) {
                    languageType = 7;
                } else if (StringsKt.contains(localeTag, "ru", false)) {
                    languageType = 8;
                } else if (StringsKt.contains(localeTag, "pl", false)) {
                    languageType = 14;
                } else if (StringsKt.contains(localeTag, "uk", false)) {
                    languageType = 10;
                } else if (StringsKt.contains(localeTag, "it", false) || StringsKt.contains(localeTag, "iw", false)) {
                    languageType = 11;
                } else if (StringsKt.contains(localeTag, "nl", false)) {
                    languageType = 13;
                } else if (StringsKt.contains(localeTag, "hu", false)) {
                    languageType = 19;
                } else if (StringsKt.contains(localeTag, "sv", false) || StringsKt.contains(localeTag, "th", false)) {
                    languageType = 15;
                } else if (StringsKt.contains(localeTag, "fi", false)) {
                    languageType = 16;
                } else if (StringsKt.contains(localeTag, "da", false)) {
                    languageType = 17;
                } else if (StringsKt.contains(localeTag, "no", false)) {
                    languageType = 18;
                } else if (StringsKt.contains(localeTag, "cs", false) || StringsKt.contains(localeTag, "cz", false)) {
                    languageType = 20;
                } else if (StringsKt.contains(localeTag, "bg", false)) {
                    languageType = 21;
                } else if (StringsKt.contains(localeTag, "ro", false)) {
                    languageType = 22;
                } else if (StringsKt.contains(localeTag, "sk", false)) {
                    languageType = 23;
                } else if (StringsKt.contains(localeTag, "lv", false)) {
                    languageType = 24;
                } else {
                    languageType = 0;
                }
            }
        } else {
            languageType = 9;
        }
        // i is the device's current code, and equal codes send nothing. For example, if the device
        // reports 0 and the tag is de_DE, 4 is sent. A null connection also skips the send.
        if (i != languageType) {
            CRPBleConnection connection = deviceFirmwareManager.connection;
            if (connection != null) {
                // The code is narrowed to a byte, and every value chosen above fits.
                connection.sendDeviceLanguage((byte) languageType);
            }
        }
    }
}
