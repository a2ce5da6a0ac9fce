package com.dradanor.orunningplus.function.firmware.fundo

import android.app.Activity
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import no.nordicsemi.android.dfu.DfuBaseService

/**
 * The Nordic DFU service that sends FUNDO (Nordic-platform) watches their firmware
 * (BluetoothService starts it with a DfuServiceInitiator); its notification leads to the
 * firmware-update screen.
 */
class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity> = FirmwareUpdateActivity::class.java
}
