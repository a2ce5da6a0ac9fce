// Stand-in for the FITCLOUD watch SDK's version and feature flags (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.bean;

/** The band's firmware identity and which optional features it has, as the band reports them. */
public class WristbandVersion {
    private String project;
    private String hardware;
    private String app;
    private String rawVersion;
    private boolean weatherEnabled;
    private boolean extWeatherForecast;
    private boolean extNotDisturb;
    private boolean extSedentaryConfigInterval;
    private boolean extGUI;
    private boolean upgradeFirmwareSilent;
    private boolean extContacts;
    private boolean womenHealthyEnabled;
    private boolean extAncsEmail;
    private boolean extAncsViberTelegram;
    private boolean ixdaVioEnabled;

    public String getProject() {
        return project;
    }

    public String getHardware() {
        return hardware;
    }

    /** The application firmware version, decimal digits. */
    public String getApp() {
        return app;
    }

    public String getRawVersion() {
        return rawVersion;
    }

    public boolean isWeatherEnabled() {
        return weatherEnabled;
    }

    public boolean isExtWeatherForecast() {
        return extWeatherForecast;
    }

    public boolean isExtNotDisturb() {
        return extNotDisturb;
    }

    public boolean isExtSedentaryConfigInterval() {
        return extSedentaryConfigInterval;
    }

    public boolean isExtGUI() {
        return extGUI;
    }

    public boolean isUpgradeFirmwareSilent() {
        return upgradeFirmwareSilent;
    }

    public boolean isExtContacts() {
        return extContacts;
    }

    public boolean isWomenHealthyEnabled() {
        return womenHealthyEnabled;
    }

    public boolean isExtAncsEmail() {
        return extAncsEmail;
    }

    public boolean isExtAncsViberTelegram() {
        return extAncsViberTelegram;
    }

    public boolean isIxdaVioEnabled() {
        return ixdaVioEnabled;
    }
}
