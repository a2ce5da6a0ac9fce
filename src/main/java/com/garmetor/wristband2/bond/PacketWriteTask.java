/*
 * Runs one packet write as a PacketTask: builds data from PacketDataFactory, hands it with the
 * callback to PacketWriter.write, then releases the callback and signals the emitter.
 */
package com.garmetor.wristband2.bond;

import com.garmetor.wristband2.internal.client.WristbandClient;
import com.garmetor.wristband2.internal.task.PacketCallback;
import com.garmetor.wristband2.internal.task.PacketTask;
import com.garmetor.wristband2.packet.PacketData;

import io.reactivex.ObservableEmitter;

/**
 * 写packet任务
 *
 */
public class PacketWriteTask extends PacketTask {

    public PacketWriteTask(WristbandClient wristbandClient) {
        super(wristbandClient);
    }

    @Override
    public void execute(final ObservableEmitter apiClient, PacketCallback packetCallback) throws Throwable {
        try {
            PacketData data = PacketDataFactory.createPacketData();

            PacketWriter.write(data, packetCallback);

            // Release happens before the terminal signal on both paths, so downstream never sees
            // the task end with the callback still held.
            packetCallback.release();
            apiClient.onComplete();
        } catch (Exception e) {
            packetCallback.release();
            apiClient.onError(e);
        }
    }
}
