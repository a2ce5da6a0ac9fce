/*
 * Handles the weather API key response. On status "success" it hands the key to the callback, then
 * stores the server-phone clock offset, an adjusted expiry and the key. Any other status hands the
 * callback an empty string.
 */
package app.util;

import com.dradanor.orunningplus.bean.WeatherKeyBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherKeyCallback implements io.reactivex.functions.Consumer<WeatherKeyBean> {

    public final Function1<String, Unit> func;

    public WeatherKeyCallback(Function1<String, Unit> func) {
        this.func = func;
    }

    @Override
    public final void accept(WeatherKeyBean weatherKeyBean) {
        Function1<String, Unit> func = this.func;
        AppLogger.Logger.debug("requestNetWeatherApiKey 请求体：" + weatherKeyBean);
        if ( Intrinsics.areEqual(weatherKeyBean.getStatus(), "success") ) {
            //校正服务器时间和手机时间相差多少（单位/秒）
            long sub = Long.parseLong(weatherKeyBean.getData().getTime()) -
                    System.currentTimeMillis() / 1000;
            String key = weatherKeyBean.getData().getOwmKey();
            // The callback receives the key before anything is saved. A bad expiry string that
            // makes parseLong throw below therefore still leaves the callback with the new key.
            func.invoke(key);
            PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
            prefsHelper.putValue("time_deviation_value", sub);
            // The stored expiry is the server value plus sub. Server time 1000 and phone time 990
            // give sub = 10, so an expiry of 5000 is saved as 5010.
            prefsHelper.putValue("expiration",
                    Long.parseLong(weatherKeyBean.getData().getExpiry()) + sub);
            prefsHelper.putValue("open_weather_key", key);
        } else {
            func.invoke("");
        }
    }
}
