/*
 * Receives the watch-face store listing from the device, records a page count on the firmware
 * manager, and forwards either the listing or an error over EventBus.
 */
package app.device

import app.event.MessageEvent
import app.util.AppLogger
import com.caltenex.ble.conn.bean.CRPWatchFaceInfo
import com.caltenex.ble.conn.callback.CRPDeviceWatchFaceStoreCallback
import common.util.BitmapUtils
import org.greenrobot.eventbus.EventBus

class DialListCallback(private val owner: DeviceFirmwareManager, index: Int) :
    CRPDeviceWatchFaceStoreCallback {

    /**
     * Failures reach subscribers only as the DIAL_GET_LIST_ERROR event, and the message itself is
     * just logged.
     */
    override fun onError(message: String?) {
        AppLogger.info("onError $message")
        EventBus.getDefault().post(MessageEvent("DIAL_GET_LIST_ERROR"))
    }

    override fun onWatchFaceStoreChange(watchFaceInfos: CRPWatchFaceInfo) {
        // The page count is the total passed through BitmapUtils.divide with 10 and 0, then
        // converted to Int and stored as maxPageIndex.
        val pageCount: Int = BitmapUtils.divide(
            watchFaceInfos.total,
            10,
            0
        ).toInt()
        owner.maxPageIndex = pageCount

        AppLogger
            .info("getDialList: watchFaceInfos " + watchFaceInfos.total)
        AppLogger
            .info("getDialList: watchFaceInfos " + watchFaceInfos.pageIndex)
        EventBus.getDefault().post(
            MessageEvent(
                "DIAL_CRP_LIST",
                watchFaceInfos
            )
        )

    }

}
