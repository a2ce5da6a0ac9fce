/*
 * Keeps the state of a reminder being edited (seven repeat-day flags, a type and an "HH:MM" time)
 * and turns it into a RemindBean sent to the connected device. The view attaches and the setters
 * fill the flags and type. loadTimeOptions feeds the picker, setReminderTime checks and stores the
 * choice, and saveReminder builds and sends the reminder. On a DEVICE_CRP device, both checks
 * refuse a time one or two minutes ahead in the current hour when today is a repeat day.
 */
package app.ui.remind.presenter

import app.constants.AppEvents
import app.device.BluetoothConnectionManager
import app.device.DeviceRepository
import app.event.MessageEvent
import app.util.AppLogger
import app.util.DateUtils
import com.dradanor.orunningplus.bean.RemindBean
import org.greenrobot.eventbus.EventBus
import java.util.Date

class RemindPresenterImpl : RemindPresenter {
    /**
     * One repeat flag per weekday; only the value 1 counts as selected, and each flag is written
     * as one digit into the repeat string.
     */
    private var isRepeatMon: Int = 0
    private var isRepeatWed: Int = 0
    private var isRepeatThu: Int = 0
    private var isRepeatFri: Int = 0
    private var isRepeatSat: Int = 0
    private var isRepeatSun: Int = 0
    private var isRepeatTue: Int = 0
    /**
     * Reminder type sent with the bean; it stays 4 until setRemindType is called.
     */
    private var remindType: Int = 4
    /**
     * Chosen time as "HH:MM"; only setReminderTime changes it, and only after its conflict check
     * passes.
     */
    private var time: String = "00:00"
    private var rootView: RemindView? = null

    override fun attachView(view: RemindView) {
        rootView = view
    }

    override fun detachView() {
        rootView = null
    }

    override fun setRemindType(type: Int) {
        remindType = type
    }

    override fun saveReminder() {

        val currTime = Date()

        // The when below maps day index 0 to Sunday through 6 to Saturday; any other index counts
        // as not selected.
        val currHour = DateUtils.getHourOfDay(currTime)
        val currMin = DateUtils.getMinuteOfHour(currTime)
        //周几
        val currWeek = DateUtils.getDayOfWeek(currTime) - 1
        val isSelectCurr: Int

        when (currWeek) {
            0 -> isSelectCurr = if (isRepeatSun == 1) 1 else 0
            1 -> isSelectCurr = if (isRepeatMon == 1) 1 else 0
            2 -> isSelectCurr = if (isRepeatTue == 1) 1 else 0
            3 -> isSelectCurr = if (isRepeatWed == 1) 1 else 0
            4 -> isSelectCurr = if (isRepeatThu == 1) 1 else 0
            5 -> isSelectCurr = if (isRepeatFri == 1) 1 else 0
            6 -> isSelectCurr = if (isRepeatSat == 1) 1 else 0
            else -> {
                isSelectCurr = 0
            }
        }
        //解析时间
        if (time.isEmpty()) {
            return
        }
        val timeArrayStr = time.split(":").toTypedArray()

        // Assumes the "HH:MM" form; for example, "07:05" gives hour 7 and minute 5.
        val houtInt = Integer.valueOf(timeArrayStr[0].trim { it <= ' ' })
        val minInt = Integer.valueOf(timeArrayStr[1].trim { it <= ' ' })
        //判断时间是否重合
        if (isSelectCurr != 0) {
            // Example: at 10:30 on a selected weekday, a time of 10:32 gives a difference of 2, so
            // a DEVICE_CRP device gets the warning and nothing is saved; 10:33 passes.
            if (minInt - currMin in 1..2 && currHour == houtInt) {
                if (DeviceRepository.getInstance().deviceInfo.deviceType == "DEVICE_CRP") {
                    rootView?.showCrpWarning()
                    return
                }
            }
        }
        // The repeat string lists Monday first and Sunday last; for example, Monday and Friday set
        // give "1000100".
        val stringBuilder = StringBuilder()
        stringBuilder.append(isRepeatMon)
        stringBuilder.append(isRepeatTue)
        stringBuilder.append(isRepeatWed)
        stringBuilder.append(isRepeatThu)
        stringBuilder.append(isRepeatFri)
        stringBuilder.append(isRepeatSat)
        stringBuilder.append(isRepeatSun)

        //fitcloud平台，fundo平台
        val deviceType = DeviceRepository.getInstance().deviceInfo.deviceType
        // An eighth "0" is added for every other device type. DEVICE_FITCLOUD and DEVICE_FUNDO get
        // it only when Monday is not set, so "1000100" stays seven digits there.
        if (deviceType == "DEVICE_FITCLOUD" || deviceType == "DEVICE_FUNDO") {
            if (isRepeatMon != 1) {
                stringBuilder.append("0")
            }
        } else {
            stringBuilder.append("0")
        }


        val remindBean = RemindBean()
        remindBean.bleMac = DeviceRepository.getInstance().deviceInfo.bleAddress
        remindBean.remind = false
        remindBean.open = true
        remindBean.repeat = stringBuilder.toString()
        remindBean.type = remindType
        remindBean.startHour = houtInt
        remindBean.startMinute = minInt

        AppLogger.info("保存闹钟  $remindBean")

        // If there is no current manager, the reminder is not sent, but the update event below is
        // still posted.
        BluetoothConnectionManager.getInstance3().currentManager?.updateReminds(listOf(remindBean))

        EventBus.getDefault().post(MessageEvent(AppEvents.eventType, "UPDATE_TYPE_ALARM"))

    }

    /**
     * Builds two-digit labels, 00 to 59 for minutes and 00 to 23 for hours. Each label's index
     * equals its value, so the stored hour and minute serve directly as picker positions.
     */
    override fun loadTimeOptions() {
        val hourOption = ArrayList<String>()
        val minuteOption = ArrayList<String>()
        for (everyMin in 0..59) {
            val sb = StringBuilder()
            if (everyMin > 9) {
                sb.append("")
            } else {
                sb.append('0')
            }
            sb.append(everyMin)
            minuteOption.add(sb.toString())
            if (everyMin < 24) {
                hourOption.add(if (everyMin > 9) "" + everyMin else "0$everyMin")
            }
        }

        val timeArrayStr = time.split(":").toTypedArray()
        val houtInt = Integer.valueOf(timeArrayStr[0].trim { it <= ' ' })
        val minInt = Integer.valueOf(timeArrayStr[1].trim { it <= ' ' })

        rootView?.showTimePicker(hourOption, minuteOption, houtInt, minInt)
    }


    override fun setReminderTime(hour: String?, minute: String?) {

        // A missing hour or minute leaves the stored time unchanged.
        if (hour == null || minute == null) return

        var houtInt = 0 //希望设置的小时
        var minInt = 0//希望设置的分钟
        // On a parse failure, any value not yet parsed stays 0: "7" and "x" give 07:00, and "x"
        // and "5" give 00:00.
        try {
            houtInt = Integer.parseInt(hour)
            minInt = Integer.parseInt(minute)
        } catch (e: Exception) {
            AppLogger.error("setReminderTime  ", e)
        }


        val currTime = Date()
        val currHour = DateUtils.getHourOfDay(currTime)
        val currMin = DateUtils.getMinuteOfHour(currTime)

        //周几
        val currWeekIndex = DateUtils.getDayOfWeek(currTime) - 1
        var isSelectCurr = false //当前周是否选中

        // Same weekday mapping as saveReminder; an index outside 0 to 6 leaves the day unselected.
        when (currWeekIndex) {
            0 -> isSelectCurr = isRepeatSun == 1
            1 -> isSelectCurr = isRepeatMon == 1
            2 -> isSelectCurr = isRepeatTue == 1
            3 -> isSelectCurr = isRepeatWed == 1
            4 -> isSelectCurr = isRepeatThu == 1
            5 -> isSelectCurr = isRepeatFri == 1
            6 -> isSelectCurr = isRepeatSat == 1
        }

        AppLogger.info("currWeekIndex " + currWeekIndex)
        AppLogger.info("isRepeatWed " + isRepeatWed)
        AppLogger.info("currHour " + currHour)
        AppLogger.info("currMin " + currMin)
        AppLogger.info("houtInt " + houtInt)
        AppLogger.info("minInt " + minInt)
        AppLogger.info("isSelectCurr  $isSelectCurr")
        AppLogger.info("minInt-currMin<=2  " + (minInt - currMin <= 2) + ")")
        AppLogger.info("currHour==houtInt  " + (currHour == houtInt) + ")")

        // A blocked time returns before the field is written, so the previous time and its display
        // remain.
        if (isSelectCurr) {
            //选中当前天
            //希望设置的时间比当前多2分钟以内，时间就冲突了
            if (minInt - currMin <= 2 && minInt - currMin > 0) {
                if (currHour == houtInt) {
                    if (DeviceRepository.getInstance().deviceInfo.deviceType == "DEVICE_CRP") {
                        rootView?.showCrpWarning()
                        return
                    }
                }
            }
        }


        // Zero-pads to the "HH:MM" form that saveReminder and loadTimeOptions split on the colon;
        // for example, 7 and 5 give "07:05".
        val hourStr = String.format("%02d", houtInt)
        val minStr = String.format("%02d", minInt)
        time = "$hourStr:$minStr"
        rootView?.showReminderTime(time)
    }



    override fun setRepeatMon(value: Int) {
        isRepeatMon = value
    }

    override fun setRepeatTue(value: Int) {
        isRepeatTue = value
    }

    override fun setRepeatWed(value: Int) {
        isRepeatWed = value
    }

    override fun setRepeatThu(value: Int) {
        isRepeatThu = value
    }

    override fun setRepeatFri(value: Int) {
        isRepeatFri = value
    }

    override fun setRepeatSat(value: Int) {
        isRepeatSat = value
    }


    override fun setRepeatSun(value: Int) {
        isRepeatSun = value
    }

}
