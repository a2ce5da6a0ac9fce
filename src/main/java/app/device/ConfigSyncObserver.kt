/*
 * Takes the wristband configuration read from the device and mirrors it into local Realm reminder
 * records and preference flags. For each section that is present (drinking water as type 2,
 * healthy as type 8, do-not-disturb as type 3, sedentary as type 0), the old record is deleted and
 * a fresh RemindBean is saved. Each bean's minute-of-day start and end are split into hours and
 * minutes. Do-not-disturb is handled only when the wristband version reports isExtNotDisturb. The
 * EXT_NOT_DISTURB and IS_WRIST preferences are written during the same pass, and a failed read is
 * only logged.
 */
package app.device

import app.util.AppLogger
import app.util.PrefsHelper
import com.garmetor.wristband2.bean.WristbandConfig
import com.dradanor.orunningplus.bean.RemindBean
import com.vicpin.krealmextensions.delete
import com.vicpin.krealmextensions.save
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ConfigSyncObserver(private val owner: HealthDataService) : SingleObserver<Any> {
    /**
     * Runs once the single read succeeds. The sections run in a fixed order, and each one reads
     * the device address from DeviceRepository again instead of sharing one value.
     */
    override fun onSuccess(result: Any) {

        // An emitted value of any other type makes this cast throw.
        val wristbandConfig = result as WristbandConfig
        val wristbandVersion = wristbandConfig.wristbandVersion
        val drinkWaterConfig = wristbandConfig.drinkWaterConfig
        owner.apply {
            val bleMac = DeviceRepository.getInstance().deviceInfo.bleAddress



            if (null != drinkWaterConfig) {
                // Deleting first leaves one drink-water record per address and type after the save
                // below, because a fresh bean is inserted each time.
                RemindBean().delete {
                    equalTo("bleMac", bleMac)
                    equalTo("type", 2)
                }
                AppLogger
                    .debug("保存喝水提醒  it.start ${drinkWaterConfig.start}   it.end  ${drinkWaterConfig.end}  ")
                // Start and end are minutes of the day. A start of 510 gives startHour 8 and
                // startMinute 30, and an end of 1320 gives 22:00.
                val startHour = drinkWaterConfig.start / 60
                val startMinute = drinkWaterConfig.start % 60
                val endHour = drinkWaterConfig.end / 60
                val endMinute = drinkWaterConfig.end % 60
                val remindBean = RemindBean()
                remindBean.bleMac = bleMac
                // Every record saved here has remind set to true, so ClosedRemindQuery, which
                // matches remind false, does not select them.
                remindBean.remind = true
                remindBean.type = 2
                // open carries the device's enabled flag, while repeat and threshold are cleared.
                remindBean.open = drinkWaterConfig.isEnable
                remindBean.repeat = null
                remindBean.startHour = startHour
                remindBean.startMinute = startMinute
                remindBean.endHour = endHour
                remindBean.endMinute = endMinute
                remindBean.interval = drinkWaterConfig.interval
                remindBean.threshold = null
                remindBean.save()

            }
            val healthyConfig = wristbandConfig.healthyConfig
            var bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            // Follows the same delete-then-save pattern as the drink-water section, keyed by type
            // 8.
            if (null != healthyConfig) {
                RemindBean().delete {
                    equalTo("bleMac", bleAddress)
                    equalTo("type", 8)
                }
                AppLogger
                    .debug("保存健康提醒  it.start ${healthyConfig.start}   it.end  ${healthyConfig.end}   it.interval  ${healthyConfig.interval}")

                val startHour = healthyConfig.start / 60
                val startMinute = healthyConfig.start % 60
                val endHour = healthyConfig.end / 60
                val endMinute = healthyConfig.end % 60
                val interval = healthyConfig.interval
                val remindBean = RemindBean()
                remindBean.bleMac = bleAddress
                remindBean.remind = true
                // The healthy reminder is saved as type 8, the same type the delete above matches.
                remindBean.type = 8
                remindBean.open = healthyConfig.isEnable
                remindBean.repeat = null
                remindBean.startHour = startHour
                remindBean.startMinute = startMinute
                remindBean.endHour = endHour
                remindBean.endMinute = endMinute
                remindBean.interval = interval
                remindBean.threshold = null
                remindBean.save()
            }


            AppLogger
                .debug("勿扰模式  isExtNotDisturb ${wristbandVersion?.isExtNotDisturb} ")

            // A null version, or one without isExtNotDisturb, skips the do-not-disturb record
            // entirely and records EXT_NOT_DISTURB as false.
            if (null != wristbandVersion && wristbandVersion.isExtNotDisturb) {
                val notDisturbConfig = wristbandConfig.notDisturbConfig
                val bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
                if (null != notDisturbConfig) {
                    RemindBean().delete {
                        equalTo("bleMac", bleAddress)
                        equalTo("type", 3)
                    }
                    AppLogger
                        .debug("保存勿扰  it.start ${notDisturbConfig.start}   it.end  ${notDisturbConfig.end}  ")
                    AppLogger
                        .debug("保存勿扰  it.isEnablePeriodTime ${notDisturbConfig.isEnablePeriodTime}   it.isEnableAllDay  ${notDisturbConfig.isEnableAllDay}")

                    val start = notDisturbConfig.start
                    val startHour = start / 60
                    val startMinute = start % 60
                    val end = notDisturbConfig.end
                    val endHour = end / 60
                    val endMinute = end % 60

                    val remindBean = RemindBean()
                    remindBean.bleMac = bleAddress
                    remindBean.remind = true
                    remindBean.type = 3
                    // open comes from isEnableAllDay here, and isEnablePeriodTime is only logged,
                    // not stored.
                    remindBean.open = notDisturbConfig.isEnableAllDay
                    remindBean.repeat = null
                    remindBean.startHour = startHour
                    remindBean.startMinute = startMinute
                    remindBean.endHour = endHour
                    remindBean.endMinute = endMinute
                    // Do-not-disturb records store no interval.
                    remindBean.interval = null
                    remindBean.threshold = null

                    remindBean.save()
                }
                // The flag is true whenever the config object exists, whatever its enabled fields
                // say.
                val value = wristbandConfig.notDisturbConfig
                if (value != null) {
                    PrefsHelper
                        .putValue("EXT_NOT_DISTURB", true)
                } else {
                    PrefsHelper
                        .putValue("EXT_NOT_DISTURB", false)
                }
            } else {
                PrefsHelper
                    .putValue("EXT_NOT_DISTURB", false)
            }

            val sedentaryConfig = wristbandConfig.sedentaryConfig
            bleAddress = DeviceRepository.getInstance().deviceInfo.bleAddress
            if (null != sedentaryConfig) {
                // Deletion here uses BleMacDeleteQuery built from the address, instead of an
                // inline filter that includes a type.
                RemindBean().delete(BleMacDeleteQuery(bleAddress))
                AppLogger
                    .debug("保存久坐提醒  it.start ${sedentaryConfig.start}   it.end  ${sedentaryConfig.end}  it.interval ${sedentaryConfig.interval}")
                val startHour = sedentaryConfig.start / 60
                val startMinute = sedentaryConfig.start % 60
                val endHour = sedentaryConfig.end / 60
                val endMinute = sedentaryConfig.end % 60
                val interval = sedentaryConfig.interval
                val remindBean = RemindBean()
                remindBean.bleMac = bleAddress
                remindBean.remind = true
                remindBean.type = 0
                remindBean.open = sedentaryConfig.isEnable
                remindBean.repeat = null
                remindBean.startHour = startHour
                remindBean.startMinute = startMinute
                remindBean.endHour = endHour
                remindBean.endMinute = endMinute
                // 手环支持久坐间隔时才保存间隔
                val currentConfig = HealthDataService.getWristbandManager().wristbandConfig
                if (currentConfig != null) {
                    if (currentConfig.wristbandVersion.isExtSedentaryConfigInterval) {
                        remindBean.interval = interval
                    } else {
                        remindBean.interval = null
                    }
                }
                remindBean.threshold = null

                remindBean.save()
            }

            // The turn-wrist lighting flag is saved as IS_WRIST after all reminder sections.
            val turnWristLightingConfig =
                wristbandConfig.turnWristLightingConfig.isEnable
            PrefsHelper.putValue("IS_WRIST", turnWristLightingConfig)
        }

    }

    /**
     * The Disposable is not stored, so this observer offers no way to cancel the read.
     */
    override fun onSubscribe(d: Disposable) {
    }

    /**
     * Only logs the error, and no Realm records or preferences change when the read fails.
     */
    override fun onError(e: Throwable) {

        AppLogger.debug("配置信息读取错误  ${e.message}")

    }
}
