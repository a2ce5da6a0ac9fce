/*
 * Supplier that UETManager's bleServiceLazy calls for the SDK's BLE service object; the
 * synchronized lazy runs invoke once and then caches the result.
 */
package com.dradanor.orunningplus.manager;

import com.dradanor.orunningplus.OSportApplciation;
import com.yc.pedometer.sdk.BLEServiceOperate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the SDK's BLEServiceOperate, obtained with the context from OSportApplciation.getContext().
 */
public final class BleServiceFactory extends Lambda implements Function0 {
    public static final BleServiceFactory INSTANCE = new BleServiceFactory();

    public BleServiceFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public Object invoke() {
        return BLEServiceOperate.getInstance(OSportApplciation.getContext());
    }
}
