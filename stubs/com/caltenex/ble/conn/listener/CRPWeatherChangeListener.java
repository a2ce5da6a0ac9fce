// Stand-in for the CRP watch SDK's CRPWeatherChangeListener (com.caltenex, not on Maven Central).
package com.caltenex.ble.conn.listener;

/** The watch asks for fresh weather. */
public interface CRPWeatherChangeListener {
    void onUpdateWeather();
}
