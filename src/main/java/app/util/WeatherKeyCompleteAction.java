/*
 * Completion action for the weather key request; it only writes a debug log line.
 */
package app.util;

public final class WeatherKeyCompleteAction implements io.reactivex.functions.Action {
    public static final WeatherKeyCompleteAction INSTANCE = new WeatherKeyCompleteAction();
    @Override
    public final void run() {
        AppLogger.Logger.debug("requestNetWeatherApiKey 请求完成！！！");
    }
}
