/*
 * The contract between BLE-driven logic and a screen. Its methods let the logic drive the view
 * (loading, reminders, weather, user info, connection state), and CameraStatus adds the
 * camera-open query. The nested CameraController companion holds three helpers: one replaces
 * stored reminders in Realm, one checks whether CameraActivity is the top activity, and one either
 * posts a TAKE_PHOTO event to an open camera or launches CameraActivity.
 */
package app.remind

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import app.constants.CameraEvents
import app.event.MessageEvent
import app.util.AppLogger
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.BluetoothDeviceInfo
import com.dradanor.orunningplus.bean.LocalWeatherBean
import com.dradanor.orunningplus.bean.MenstruationBean
import com.dradanor.orunningplus.bean.NotificationDate
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.save
import java.util.Date
import org.greenrobot.eventbus.EventBus

interface BleCallback : CameraStatus{
    fun setVisible(visible: Boolean)

    fun setEnabled(b : Boolean)
    fun refreshData()
    fun startSync()
    fun syncDate(date: Date?)
    fun setSwitchState(switchState: Boolean)
    fun findDevice()

    fun showReminds(data: List<RemindBean?>?)
    fun setLoading(b : Boolean)
    fun showUserInfo(userInfo: UserInfo?)
    fun setStates(content : Boolean ,device : Boolean)
    fun startCamera()
    fun finishView()
    fun onDestroy()
    fun initView()
    fun showCity(cityName: String?)

    fun isConnected(): Boolean
    fun showWeather(
        city: String,
        currentTemp: Double,
        bodyTemp: Double,
        minTemp: Double,
        maxTemp: Int,
        todayItems: List<LocalWeatherBean?>
    )
    fun disconnect()
    fun updateNotificationDate(notificationDate: NotificationDate?)
    fun updateMenstruation(menstruation: MenstruationBean?)
    fun onDeviceConnected(device: BluetoothDeviceInfo?)
    fun showToast(msg: String)
    fun showRemind(remind: RemindBean?)
    fun showRemindDetail(remindBean: RemindBean?)
    fun deleteRemind(remindBean: RemindBean?)
    fun updateRemind(remindBean: RemindBean?)

    fun showEmpty()
    fun editRemind(remindBean: RemindBean?)
    fun hideLoading()

    fun addRemind(remindBean: RemindBean?)
    /**
     * Holds no state; its companion functions take the callback as an argument.
     */
    class CameraController {
        companion object {
            // 已存在相同的提醒时先删除旧记录，再保存新的
            fun deleteReminds(bleCallback: BleCallback?, beans: List<RemindBean>) {
                // Both branches end with currentBean.save(). Only a match found by the query below is
                // deleted first.
                beans.forEach {
                    val currentBean = it
                    // Matches on six fields including open, so a stored reminder that differs only
                    // in its on/off state is not found by this query.
                    val realmResults: List<RemindBean> = RemindBean().query {
                        equalTo("bleMac", currentBean.bleMac)
                        equalTo("type", currentBean.type)
                        equalTo("open", currentBean.open)
                        equalTo("startHour", currentBean.startHour)
                        equalTo("startMinute", currentBean.startMinute)
                        equalTo("repeat", currentBean.repeat)
                    }
                    if (realmResults.isEmpty()) {
                        currentBean.save()
                    } else {
                        try {
                            // Only the first match is deleted, and further rows with the same six
                            // fields remain.
                            val realmRemind: RemindBean = realmResults.first()
                            realmRemind.deleteFromRealm()
                        } catch (ex: IllegalArgumentException) {
                            AppLogger.Logger.logError("鬧鐘刪除失敗 狀態改變 ", ex)
                            // The fallback matches five fields and leaves out open. For example,
                            // an incoming reminder with open true removes stored rows for the same
                            // device, type, time and repeat whether their open is true or false.
                            RemindBean().delete {
                                equalTo("bleMac", currentBean.bleMac)
                                equalTo("type", currentBean.type)
                                equalTo("startHour", currentBean.startHour)
                                equalTo("startMinute", currentBean.startMinute)
                                equalTo("repeat", currentBean.repeat)
                            }
                        }
                        currentBean.save()
                    }
                }
            }
            fun isCameraForeground(bleCallback: BleCallback): Boolean{
                val activityManager =
                    OSportApplciation.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // getRunningTasks(1) asks for at most the top task. Element 0 is taken as present,
                // and an empty list makes the index throw IndexOutOfBoundsException.
                val runningTaskInfo = activityManager.getRunningTasks(1)
                val componentInfo = runningTaskInfo[0].topActivity
                // The !! throws NullPointerException when the task reports no top activity.
                val topActivityName = componentInfo!!.className
                val classNameFromActivity = CameraActivity::class.java.name
                // Compares fully qualified class names, so a subclass of CameraActivity on top
                // gives false.
                return (topActivityName == classNameFromActivity)
            }
            fun takePhoto(bleCallback: BleCallback) {
                // isCameraOpen comes from CameraStatus; an open camera is reached through EventBus
                // instead of a new launch.
                if (bleCallback.isCameraOpen()) {
                    // The CameraEvents companion object is the event's first argument, with
                    // TAKE_PHOTO as its message.
                    val messageEvent = MessageEvent(CameraEvents, "TAKE_PHOTO")
                    EventBus.getDefault().post(messageEvent)
                } else {
                    AppLogger.Logger.log("启动相机")
                    val intent = Intent(OSportApplciation.getContext(), CameraActivity::class.java)
                    intent.putExtra("isPhoneOPen", false)
                    // NEW_TASK is required because the launch uses the application context, not an
                    // activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    OSportApplciation.getContext().startActivity(intent)
                }
            }
        }
    }
}
