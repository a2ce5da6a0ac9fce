package com.dradanor.orunningplus.function.firmware.fundo

import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.Intent
import app.dfu.airoha.SiFliDfuHandler
import app.dfu.airoha.archive.DfuImageStream
import com.dradanor.orunningplus.function.firmware.FirmwareUpdateActivity
import com.obvelio.fundo.dfu.DfuBaseService
import com.obvelio.fundo.dfu.internal.exception.DfuErrorCodeException
import com.valbelia.bluetooth.utils.StreamUtils
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * The vendor DFU service that sends FUNDO watches their firmware (BluetoothService starts it with
 * a DfuServiceInitiator): it runs the watch's chip transport with the firmware archive of the
 * intent (a zip: the init packet as *.dat, the image as *.bin). Of the chip handlers only SiFli's
 * is in the build (README, "Out for good"); a watch without its service gets the base's Nordic
 * DFU. Its notification leads to the firmware-update screen.
 */
class DfuService : DfuBaseService() {
    override fun getNotificationTarget(): Class<out Activity> = FirmwareUpdateActivity::class.java

    override fun performDfu(intent: Intent, gatt: BluetoothGatt): Boolean {
        val handler = SiFliDfuHandler(intent, this)
        if (!handler.findDfuCharacteristic(intent, gatt)) return false
        transportCallback = handler.gattCallback
        val path = intent.getStringExtra(EXTRA_FILE_PATH) ?: throw DfuErrorCodeException("No firmware file given", 4097)
        var init: ByteArray? = null
        var image: ByteArray? = null
        try {
            ZipInputStream(FileInputStream(path)).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    if (entry.name.endsWith(".dat")) init = StreamUtils.readBytes(zip)
                    else if (entry.name.endsWith(".bin")) image = StreamUtils.readBytes(zip)
                }
            }
        } catch (e: IOException) {
            throw DfuErrorCodeException("Error while reading file: $e", 4098)
        }
        val archive = DfuImageStream(init, image)
        // The initiator's TYPE_AUTO takes the archive's application image.
        val type = intent.getIntExtra(EXTRA_FILE_TYPE, TYPE_AUTO).takeIf { it != TYPE_AUTO } ?: TYPE_APPLICATION
        handler.prepare(intent, gatt, type, archive, archive)
        handler.performDfu(intent)
        return true
    }
}
