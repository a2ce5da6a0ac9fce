/*
 * Supplier for UETManager.instanceLazy; each invoke builds a new UETManager, but the synchronized
 * lazy calls it only once.
 */
package com.dradanor.orunningplus.manager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new UETManager();
    }
}
