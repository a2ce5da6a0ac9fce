// Stand-in for the UET watch SDK's sport-mode record (com.yc.pedometer.info.SportsModesInfo).
package com.yc.pedometer.info;

/** One workout the watch reports; the app only logs it. */
public class SportsModesInfo {
}
