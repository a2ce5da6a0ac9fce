/*
 * Stores one colour theme as a RealmObject: a themeName, an image path and name, twelve colour
 * strings for the navigation bar, text, cells and tab bar, and a list of background colour
 * strings. Three grouped setters each write four fields at once, while the remaining fields have
 * only their own setters. No value is parsed or checked here, so a string becomes a colour only
 * where other code parses it.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmList;
import io.realm.RealmObject;

/** Realm entity DataColorBean (stored through the io.realm stand-in). */
public class DataColorBean extends RealmObject {
    /**
     * imagePath and imageName are separate strings; nothing here joins them into one path.
     */
    private String imagePath;
    private String themeName;
    private String imageName;
    /**
     * BaseActivity turns the theme's navTextColor and navBackColor strings into ints with
     * Color.parseColor, so #1A2B3C gives 0xFF1A2B3C. When parsing throws, as it does for null, it
     * uses a resource colour instead.
     */
    private String navBackColor;
    /**
     * navTextColor, navImageColor, changeImageColor and lightWhiteBackColor are written by none of
     * the grouped setters below. A theme built only through those setters leaves these four null
     * unless they are set one by one.
     */
    private String navTextColor;
    private String navImageColor;
    private String changeImageColor;
    private String lightWhiteBackColor;
    private String grayTextColor;
    private String globalTextColor;
    private String homeCellBackColor;
    private String mainColor;
    private String tabbarBackgroundColor;
    private String tabbarSelectColor;
    private String tabbarUnselectColor;
    /**
     * Holds a list of colour strings rather than a single value, and stays null until a setter
     * supplies one.
     */
    private RealmList<String> backGroundColorLists;

    public DataColorBean() {
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getNavBackColor() {
        return navBackColor;
    }

    public void setNavBackColor(String navBackColor) {
        this.navBackColor = navBackColor;
    }

    public String getNavTextColor() {
        return navTextColor;
    }

    public void setNavTextColor(String navTextColor) {
        this.navTextColor = navTextColor;
    }

    public String getNavImageColor() {
        return navImageColor;
    }

    public void setNavImageColor(String navImageColor) {
        this.navImageColor = navImageColor;
    }

    public String getChangeImageColor() {
        return changeImageColor;
    }

    public void setChangeImageColor(String changeImageColor) {
        this.changeImageColor = changeImageColor;
    }

    public String getLightWhiteBackColor() {
        return lightWhiteBackColor;
    }

    public void setLightWhiteBackColor(String lightWhiteBackColor) {
        this.lightWhiteBackColor = lightWhiteBackColor;
    }

    public String getGrayTextColor() {
        return grayTextColor;
    }

    public void setGrayTextColor(String grayTextColor) {
        this.grayTextColor = grayTextColor;
    }

    public String getGlobalTextColor() {
        return globalTextColor;
    }

    public void setGlobalTextColor(String globalTextColor) {
        this.globalTextColor = globalTextColor;
    }

    public String getHomeCellBackColor() {
        return homeCellBackColor;
    }

    public void setHomeCellBackColor(String homeCellBackColor) {
        this.homeCellBackColor = homeCellBackColor;
    }

    public String getMainColor() {
        return mainColor;
    }

    public void setMainColor(String mainColor) {
        this.mainColor = mainColor;
    }

    public String getTabbarBackgroundColor() {
        return tabbarBackgroundColor;
    }

    public void setTabbarBackgroundColor(String tabbarBackgroundColor) {
        this.tabbarBackgroundColor = tabbarBackgroundColor;
    }

    public String getTabbarSelectColor() {
        return tabbarSelectColor;
    }

    public void setTabbarSelectColor(String tabbarSelectColor) {
        this.tabbarSelectColor = tabbarSelectColor;
    }

    public String getTabbarUnselectColor() {
        return tabbarUnselectColor;
    }

    public void setTabbarUnselectColor(String tabbarUnselectColor) {
        this.tabbarUnselectColor = tabbarUnselectColor;
    }

    /**
     * Returns null on an object whose list was never set, so callers need a null check before
     * iterating.
     */
    public RealmList<String> getBackGroundColorLists() {
        return backGroundColorLists;
    }

    public void setBackGroundColorLists(RealmList<String> backGroundColorLists) {
        this.backGroundColorLists = backGroundColorLists;
    }

    /**
     * Writes navBackColor together with the image fields, so a later call here replaces a
     * navigation background set earlier through setNavBackColor.
     */
    public void setThemeImages(String imagePath, String themeName, String imageName, String navBackColor) {
        this.imagePath = imagePath;
        this.themeName = themeName;
        this.imageName = imageName;
        this.navBackColor = navBackColor;
    }

    /**
     * Replaces the whole background list together with three text and cell colours; passing null
     * for the list clears it.
     */
    public void setThemeColors(RealmList<String> backGroundColorLists, String grayTextColor, String globalTextColor, String homeCellBackColor) {
        this.backGroundColorLists = backGroundColorLists;
        this.grayTextColor = grayTextColor;
        this.globalTextColor = globalTextColor;
        this.homeCellBackColor = homeCellBackColor;
    }

    /**
     * Sets the main colour and the three tab-bar colours in one call, and leaves the navigation
     * colours untouched.
     */
    public void setMainAndTabbarColors(String mainColor, String tabbarBackgroundColor, String tabbarSelectColor, String tabbarUnselectColor) {
        this.mainColor = mainColor;
        this.tabbarBackgroundColor = tabbarBackgroundColor;
        this.tabbarSelectColor = tabbarSelectColor;
        this.tabbarUnselectColor = tabbarUnselectColor;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields in declaration order.
        return "DataColorBean{imagePath=" + imagePath + ", themeName=" + themeName + ", imageName=" + imageName + ", navBackColor=" + navBackColor + ", navTextColor=" + navTextColor + ", navImageColor=" + navImageColor + ", changeImageColor=" + changeImageColor + ", lightWhiteBackColor=" + lightWhiteBackColor + ", grayTextColor=" + grayTextColor + ", globalTextColor=" + globalTextColor + ", homeCellBackColor=" + homeCellBackColor + ", mainColor=" + mainColor + ", tabbarBackgroundColor=" + tabbarBackgroundColor + ", tabbarSelectColor=" + tabbarSelectColor + ", tabbarUnselectColor=" + tabbarUnselectColor + ", backGroundColorLists=" + backGroundColorLists + "}";
    }
}
