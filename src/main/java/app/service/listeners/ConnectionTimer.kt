/*
 * Retries the device connection every two minutes while a device is bound but not connected.
 * startTimer schedules one TimerTask on this Timer's own thread. Each run calls timerExecute,
 * which either asks deviceManager.checkConnState(true) or, once the device is connected or
 * unbound, cancels the task so the loop stops itself. The timerTask field tells startTimer whether
 * a task is already scheduled.
 */
package app.service.listeners

import app.device.BluetoothConnectionManager
import app.device.DeviceRepository
import app.util.AppLogger
import com.dradanor.orunningplus.service.BleService
import java.util.Timer
import java.util.TimerTask

/**
 * 定时器
 */
class ConnectionTimer(
    bleService: BleService,
    private val deviceManager: BluetoothConnectionManager
) : Timer() {

    /**
     * Timer.schedule takes milliseconds, so this is 120000 ms between runs.
     */
    private val period: Long = 2 * 60 * 1000
    private var timerTask: TimerTask? = null

    /**
     * 开始定时器
     */
    fun startTimer() {
        //如果已绑定，开启定时器
        val deviceInfo = DeviceRepository.getInstance().deviceInfo
        if (deviceInfo.isBind) {
            if (timerTask == null) {
                AppLogger.info("""startTimer: 开启计时器""")
                timerTask = object : TimerTask() {
                    override fun run() {
                        timerExecute()
                    }
                }
                schedule(timerTask, 0, period)
            } else {
                AppLogger.info("""startTimer: 计时器已开启""")
                // With a task already scheduled, the check runs at once on the caller's thread
                // instead of waiting for the next period.
                timerExecute()
            }
        }
    }

    /**
     * 取消定时器
     */
    fun cancelTimerTask() {
        if (timerTask != null) {
            timerTask!!.cancel()
        }
        // Clearing the field lets the next startTimer build a fresh task, because a cancelled
        // TimerTask cannot be scheduled again.
        timerTask = null
    }

    /**
     * 定时器执行
     */
    fun timerExecute() {
        //如果已绑定且未连接，检查连接状态
        val deviceInfo = DeviceRepository.getInstance().deviceInfo
        val isBind: Boolean = deviceInfo.isBind
        val isDeviceConnected: Boolean = deviceManager.isConnected()
        if (isBind && !isDeviceConnected) {
            AppLogger.info("""timerExecute: 定时器执行""")
            deviceManager.checkConnState(true)
        } else {
            cancelTimerTask()
        }
    }
}
