/*
 * Keeps the user's profile and goals as one Realm row: name, gender and birthday; height and
 * weight; step, distance, calorie and sleep goals; walking and running stride lengths; a
 * blood-pressure string; and a latitude and longitude pair. It is a plain holder with getters and
 * setters, and no value is derived from another. The class declares no primary key, so Realm
 * itself does not stop several UserInfo rows from being stored.
 */
package com.dradanor.orunningplus.bean;

import io.realm.RealmObject;
import java.util.Date;

/** Realm entity UserInfo (stored through the io.realm stand-in). */
public class UserInfo extends RealmObject {
    private String name;
    /**
     * A boxed Integer, unlike the other numbers, so it can be null when unset; unboxing
     * getGender() into an int throws on null.
     */
    private Integer gender;
    /**
     * Null until set; the class keeps no check that it lies in the past.
     */
    private Date birthday;
    private float height;
    private float weight;
    private int stepGoal;
    private float distanceGoal;
    private float caloriesGoal;
    private int sleepGoal;
    private float walkingStride;
    private float runningStride;
    /**
     * Kept as free text, so any format is stored exactly as given.
     */
    private String bloodPressure;
    /**
     * These doubles default to 0.0, so an unset location reads as 0, 0 rather than as absent.
     */
    private double latitude;
    private double longitude;

    /**
     * Realm needs a public no-argument constructor to build the objects it reads back.
     */
    public UserInfo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getStepGoal() {
        return stepGoal;
    }

    public void setStepGoal(int stepGoal) {
        this.stepGoal = stepGoal;
    }

    public float getDistanceGoal() {
        return distanceGoal;
    }

    public void setDistanceGoal(float distanceGoal) {
        this.distanceGoal = distanceGoal;
    }

    public float getCaloriesGoal() {
        return caloriesGoal;
    }

    public void setCaloriesGoal(float caloriesGoal) {
        this.caloriesGoal = caloriesGoal;
    }

    public int getSleepGoal() {
        return sleepGoal;
    }

    public void setSleepGoal(int sleepGoal) {
        this.sleepGoal = sleepGoal;
    }

    public float getWalkingStride() {
        return walkingStride;
    }

    public void setWalkingStride(float walkingStride) {
        this.walkingStride = walkingStride;
    }

    public float getRunningStride() {
        return runningStride;
    }

    public void setRunningStride(float runningStride) {
        this.runningStride = runningStride;
    }

    public String getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(String bloodPressure) {
        this.bloodPressure = bloodPressure;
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

    @Override
    public String toString() {
        // Prints "null" for an unset name, gender, birthday or bloodPressure instead of throwing.
        return "UserInfo{name=" + name + ", gender=" + gender + ", birthday=" + birthday + ", height=" + height + ", weight=" + weight + ", stepGoal=" + stepGoal + ", distanceGoal=" + distanceGoal + ", caloriesGoal=" + caloriesGoal + ", sleepGoal=" + sleepGoal + ", walkingStride=" + walkingStride + ", runningStride=" + runningStride + ", bloodPressure=" + bloodPressure + ", latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
