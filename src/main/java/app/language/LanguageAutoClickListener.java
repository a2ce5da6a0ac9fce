/*
 * Handles the follow-system-language choice. It saves "auto" under APP_LANGUAGE and lets
 * LocaleManager apply the system locale. It then releases the Bluetooth connection manager
 * instance and logs the current locale. The app restarts only when LocaleManager returns true.
 */
package app.language;

import android.view.View;

import com.dradanor.orunningplus.base.BaseActivity;
import com.dradanor.orunningplus.function.language.LanguageSetActivity;

import app.device.BluetoothConnectionManager;
import app.helpers.AppHelpers;
import app.locale.LocaleManager;
import app.util.AppLogger;
import app.util.PrefsHelper;

/**
 * 跟随系统语言并重启APP
 */
public final class LanguageAutoClickListener implements View.OnClickListener {
    public final LanguageSetActivity activity;

    public LanguageAutoClickListener(LanguageSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BaseActivity activity = this.activity;
        //跟随系统语言并重启APP: 设置自动语言
        PrefsHelper.INSTANCE.putValue(("APP_LANGUAGE"), "auto");
        boolean followSystemLocale = LocaleManager.followSystemLocale(activity);
        // The Bluetooth release comes before the restart check, so it runs whether or not the app
        // restarts.
        BluetoothConnectionManager.getInstance3().release();
        AppLogger.Logger.info(AppHelpers.newBuilderWithString("当前app语言 ").append(LocaleManager.getLocale()).append(' ').toString());
        if (followSystemLocale) {
            activity.reStartAPP();
        }
    }
}
