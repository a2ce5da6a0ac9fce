// Stand-in for the UET watch SDK's step arithmetic (com.yc.pedometer.utils.PedometerUtils).
package com.yc.pedometer.utils;

import android.content.Context;

/**
 * Distance and calories of a step count, from the body data last sent to the watch
 * (WriteCommandToBLE.sendStepLenAndWeightToBLE); 170 cm and 60 kg until then. The stride is
 * 0.415 x height; calories are 1.036 kcal per kg and km.
 */
public final class PedometerUtils {
    private static volatile PedometerUtils instance;

    private volatile int heightCm = 170;
    private volatile int weightKg = 60;

    private PedometerUtils() {
    }

    public static PedometerUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PedometerUtils.class) {
                if (instance == null) {
                    instance = new PedometerUtils();
                }
            }
        }
        return instance;
    }

    /** Keeps the body data the SDK sent to the watch (called by WriteCommandToBLE). */
    public void setBodyData(int heightCm, int weightKg) {
        if (heightCm > 0) {
            this.heightCm = heightCm;
        }
        if (weightKg > 0) {
            this.weightKg = weightKg;
        }
    }

    /** Kilometres walked in the given steps; mode is not used. */
    public float calculateDistance(int steps, int mode) {
        return steps * heightCm * 0.415f / 100000f;
    }

    /** Kilocalories burnt in the given steps; mode is not used. */
    public float calculateCalories(int steps, int mode) {
        return weightKg * calculateDistance(steps, mode) * 1.036f;
    }
}
