/*
 * Contract for opening and closing a BLE link to a device and building a Session from a
 * CipherConfig.
 */
package com.caltenex.connector;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.device.BleDevice;
import com.caltenex.session.CipherConfig;
import com.caltenex.session.Session;

public interface BleConnector {
    CRPBleConnection connect(BleDevice bleEquipment);

    void disconnect();

    Session createSession(CipherConfig cipherConfig);
}
