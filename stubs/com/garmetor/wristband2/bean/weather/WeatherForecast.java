// Stand-in for the FITCLOUD watch SDK's weather forecast day (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean.weather;

/** One forecast day sent to the band, temperatures in whole degrees. */
public class WeatherForecast {
    private int lowTemperature;
    private int highTemperature;
    private int weatherCode;

    public int getLowTemperature() {
        return lowTemperature;
    }

    public void setLowTemperature(int lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public int getHighTemperature() {
        return highTemperature;
    }

    public void setHighTemperature(int highTemperature) {
        this.highTemperature = highTemperature;
    }

    public int getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(int weatherCode) {
        this.weatherCode = weatherCode;
    }
}
