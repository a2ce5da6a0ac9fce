/*
 * Supplier for UETManager's writeCommandLazy. The synchronized lazy runs invoke once, so every
 * command sent through UETManager goes to one cached writer.
 */
package com.dradanor.orunningplus.manager;

import com.dradanor.orunningplus.OSportApplciation;
import com.yc.pedometer.sdk.WriteCommandToBLE;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the SDK's WriteCommandToBLE, obtained with the context from OSportApplciation.getContext().
 */
public final class WriteCommandFactory extends Lambda implements Function0 {
    public static final WriteCommandFactory INSTANCE = new WriteCommandFactory();

    public WriteCommandFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public Object invoke() {
        return WriteCommandToBLE.getInstance(OSportApplciation.getContext());
    }
}
