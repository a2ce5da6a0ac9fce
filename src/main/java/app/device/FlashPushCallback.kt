/*
 * Reports a flash data push to EventBus, choosing DIAL_SEND_* events when pushType is 3 and
 * FLASH_SEND_* events otherwise. onPrePush should run first: it sets startTime and bytesTotal,
 * which onSuccess uses for the elapsed time and average rate it logs. onProgress keeps a byte
 * count since the last report and posts progress at most once per second. The owner is only used
 * as a receiver for logging.
 */
package app.device

import android.os.SystemClock
import app.event.MessageEvent
import app.util.AppLogger.Logger
import com.valbelia.bluetooth.callback.PushFlashDataCallback
import com.valbelia.bluetooth.conn.PushFlashDataController
import org.greenrobot.eventbus.EventBus

class FlashPushCallback(
        private val pushType: Int,
        private val owner: BluetoothService
) : PushFlashDataCallback {
    // 开始时间
    private var startTime: Long = 0
    // 进度回调上次回报时间，毫秒
    private var lastReportTime: Long = 0
    // 上次进度回调时已经传输的字节数目
    private var lastBytes: Long = 0
    // 上次回报后传输的字节数目
    private var bytesSent: Long = 0
    // 总共需要传输的字节数目
    private var bytesTotal: Long = 0

    override fun onCancelled(controller: PushFlashDataController) {
    }

    /**
     * Posts the end event with false so listeners for either push type stop waiting; the
     * throwable's message is only logged.
     */
    override fun onError(controller: PushFlashDataController, throwable: Throwable) {
        // 3 = 表盘推送
        if(pushType == 3) {
            EventBus.getDefault().post(MessageEvent(
                "DIAL_SEND_END",
                false
            ))
            Logger.log("--- fundo  DIAL_SEND_END  false")
        }else {
            EventBus.getDefault().post(MessageEvent(
                "FLASH_SEND_END",
                false
            ))
        }
        owner?.run {
            Logger.log("FLASH发送: 失败 ${throwable.message}")
        }
    }

    override fun onPrePush(pushFlashDataController: PushFlashDataController, totalBytes: Long, totalCount: Long) {
        startTime = SystemClock.elapsedRealtime()
        bytesTotal = totalBytes
    }

    /**
     * 进度回调
     *
     * @param packTotal   进度总包数
     * @param packCurrent 已传输包数
     * @param dataTotal   总共需要传输的字节数目
     * @param dataCurrent 已经传输的字节数目
     */
    override fun onProgress(controller: PushFlashDataController,
                            packTotal: Int,
                            packCurrent: Int,
                            dataTotal: Long,
                            dataCurrent: Long) {
        val now = SystemClock.elapsedRealtime()
        // Adds the bytes moved since the previous call; the count starts over at each report.
        bytesSent += dataCurrent - lastBytes
        lastBytes = dataCurrent
        // lastReportTime starts at 0, so the first call after boot time passes one second is
        // reported at once, and later reports come at least 1000 ms apart.
        if (now - lastReportTime >= 1000) {
            // A packCurrent of 0 posts nothing but still resets the timer and the byte count.
            if(packCurrent != 0) {
                // Percentage of packets sent, e.g. 25 of 200 packets gives 12.5.
                val progress = (packCurrent.toFloat() / packTotal.toFloat() * 100)
                Logger.log("progress  $progress  packCurrent $packCurrent packTotal  $packTotal ")
                // Dial progress is truncated to an Int and offset by 100, so 12.5 is posted as
                // 112; flash progress is posted as the raw Float 12.5.
                if(pushType == 3) {
                    EventBus.getDefault().post(MessageEvent(
                            "DIAL_SEND_PROGRESS",
                            progress.toInt() + 100
                    ))
                }else {
                    EventBus.getDefault().post(MessageEvent(
                            "FLASH_SEND_PROGRESS",
                            progress
                    ))
                }
            }
            lastReportTime = now
            bytesSent = 0
        }
    }

    override fun onSuccess(controller: PushFlashDataController) {
        owner?.run {
            // Seconds since onPrePush, e.g. 8000 ms gives 8.0; if onPrePush never ran, startTime
            // is 0 and this is time since boot.
            val elapsed: Float = ((SystemClock.elapsedRealtime() - startTime) / 1000f)
            Logger.log("FLASH发送: 完成")
            if(pushType == 3) {
                EventBus.getDefault().post(MessageEvent(
                        "DIAL_SEND_END",
                        true
                ))
            }else {
                EventBus.getDefault().post(MessageEvent(
                        "FLASH_SEND_END",
                        true
                ))
            }
            // Average rate is bytes per second, e.g. 2000000 bytes over 8.0 s logs 250000.00.
            Logger.log(
                    String.format(
                            "效果: 用时 %.02f 秒，传输了 %d 字节，平均速率: %.02f",
                            elapsed, bytesTotal, (bytesTotal / elapsed)
                    )
            )

        }
    }

}
