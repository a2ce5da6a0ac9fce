/*
 * Error handler for the weather key request. It logs the throwable and passes the callback an
 * empty string, the same value the success handler sends for a non-success status.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WeatherKeyErrorCallback implements io.reactivex.functions.Consumer<Throwable> {

    public final Function1<String, Unit> func;

    public WeatherKeyErrorCallback(Function1<String, Unit> func) {
        this.func = func;
    }

    @Override
    public final void accept(Throwable e) {
        Function1<String, Unit> func = this.func;
        AppLogger.Logger.debug("requestNetWeatherApiKey 请求异常：" + e);
        func.invoke("");
    }
}
