/*
 * Stores one weather entry as a Realm row under an int key. The row holds current, highest and
 * lowest temperatures, city and country, coordinates, a date string, a weather code with its name
 * and text, and an isfuture flag. IncrementaID gives the next key from all stored rows, so entries
 * with isfuture true and false share one id sequence.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** Realm entity LocalWeatherBean (stored through the io.realm stand-in). */
public class LocalWeatherBean extends RealmObject {
    /**
     * Because this is the primary key, saving a row whose id is already stored clashes with or
     * replaces the existing one, depending on how it is written.
     */
    @PrimaryKey
    private int id;
    /**
     * These doubles hold whatever unit the writer used. Nothing here converts between units.
     */
    private double currTemp;
    private double maxTemp;
    private double minTemp;
    private String cityName;
    private String countryName;
    /**
     * This is a plain int, separate from the primary key, so many rows may carry the same cityId.
     */
    private int cityId;
    private double latitude;
    private double longitude;
    /**
     * Defaults to false. The accessors are isIsfuture() and setIsfuture().
     */
    private boolean isfuture;
    /**
     * The date is kept as text, not a Date, so its format is whatever the writer chose. Sorting it
     * as text orders rows by day only if that format runs from year to day.
     */
    private String date;
    /**
     * Stored beside weatherName and weatherDescribe, but nothing here derives one of them from
     * another.
     */
    private int weatherCode;
    private String weatherName;
    private String weatherDescribe;

    public LocalWeatherBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getCurrTemp() {
        return currTemp;
    }

    public void setCurrTemp(double currTemp) {
        this.currTemp = currTemp;
    }

    public double getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(double maxTemp) {
        this.maxTemp = maxTemp;
    }

    public double getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(double minTemp) {
        this.minTemp = minTemp;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public boolean isIsfuture() {
        return isfuture;
    }

    public void setIsfuture(boolean isfuture) {
        this.isfuture = isfuture;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(int weatherCode) {
        this.weatherCode = weatherCode;
    }

    public String getWeatherName() {
        return weatherName;
    }

    public void setWeatherName(String weatherName) {
        this.weatherName = weatherName;
    }

    public String getWeatherDescribe() {
        return weatherDescribe;
    }

    public void setWeatherDescribe(String weatherDescribe) {
        this.weatherDescribe = weatherDescribe;
    }

    /** The next free id: one more than the largest stored. */
    public int IncrementaID() {
        // Starts at 0, so an empty table yields 1, and ids at or below 0 never raise the result.
        int max = 0;
        // For stored ids 1, 2 and 4 the loop leaves max at 4, and the method returns 5. The gap at
        // 3 is not reused, and calling twice without saving in between returns the same id.
        for (LocalWeatherBean item : com.vicpin.krealmextensions.RealmExtensionsKt.queryAll(this)) max = Math.max(max, item.id);
        return max + 1;
    }

    @Override
    public String toString() {
        return "LocalWeatherBean{id=" + id + ", currTemp=" + currTemp + ", maxTemp=" + maxTemp + ", minTemp=" + minTemp + ", cityName=" + cityName + ", countryName=" + countryName + ", cityId=" + cityId + ", latitude=" + latitude + ", longitude=" + longitude + ", isfuture=" + isfuture + ", date=" + date + ", weatherCode=" + weatherCode + ", weatherName=" + weatherName + ", weatherDescribe=" + weatherDescribe + "}";
    }
}
