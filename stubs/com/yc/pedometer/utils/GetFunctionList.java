// Stand-in for the UET watch SDK's feature list (com.yc.pedometer.utils.GetFunctionList).
package com.yc.pedometer.utils;

import android.content.Context;

/**
 * Which functions the connected watch supports, as bits of its second and third function words.
 * The SDK reads the words a watch reports when it connects; no UET watch connects here, so no
 * function is supported.
 */
public final class GetFunctionList {
    private GetFunctionList() {
    }

    public static boolean isSupportFunction_Second(Context context, int bit) {
        return false;
    }

    public static boolean isSupportFunction_Third(Context context, int bit) {
        return false;
    }
}
