/*
 * Supplier for UETManager's sqlOperateLazy, which runs invoke once and caches the SDK database
 * helper used to read today's steps and heart rates.
 */
package com.dradanor.orunningplus.manager;

import com.dradanor.orunningplus.OSportApplciation;
import com.yc.pedometer.sdk.UTESQLOperate;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the SDK's UTESQLOperate, obtained with the context from OSportApplciation.getContext().
 */
public final class SqlOperateFactory extends Lambda implements Function0 {
    public static final SqlOperateFactory INSTANCE = new SqlOperateFactory();

    public SqlOperateFactory() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override
    public Object invoke() {
        return UTESQLOperate.getInstance(OSportApplciation.getContext());
    }
}
