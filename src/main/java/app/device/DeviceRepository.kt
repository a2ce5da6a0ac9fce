/*
 * Keeps one stored row each of device info, user info and menstruation data in Realm, deleting the
 * old rows before each save. Device info is read from the database on every access. User and
 * menstruation data are cached in memory after the first read. The save methods for user and
 * menstruation data also push the new values to the current Bluetooth manager when one is present.
 */
package app.device

import app.util.AppLogger
import com.dradanor.orunningplus.bean.DeviceInfo
import com.dradanor.orunningplus.bean.MenstruationBean
import com.dradanor.orunningplus.bean.UserInfo
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save

class DeviceRepository {

    var deviceInfo: DeviceInfo = DeviceInfo()
        get() {
            // Queries on every access, so the backing field only mirrors the last read, and an
            // empty DeviceInfo is returned when none is stored.
            val info = DeviceInfo().queryFirst() ?: DeviceInfo()
            field = info
            return info
        }
        set(device) {
            DeviceInfo().deleteAll()
            field = device
            device.save()
        }

    private var cachedUserInfo: UserInfo? = null
    private var cachedMenstruation: MenstruationBean? = null

    var userInfo: UserInfo
        get() {
            return cachedUserInfo ?: (UserInfo().queryFirst() ?: UserInfo()).also { cachedUserInfo = it }
        }
        set(value) {
            cachedUserInfo = value
        }

    var menstruation: MenstruationBean
        get() {
            return cachedMenstruation ?: (MenstruationBean().queryFirst() ?: MenstruationBean()).also { cachedMenstruation = it }
        }
        set(value) {
            cachedMenstruation = value
        }

    fun saveUserInfo(userinfo: UserInfo) {
        AppLogger.log("保存用户信息   $userinfo")
        // Deleting before saving leaves a single stored UserInfo row for queryFirst to find.
        UserInfo().deleteAll()
        this.userInfo = userinfo
        userinfo.save()
        BluetoothConnectionManager.getInstance3().currentManager?.setUserInfo(userinfo)
    }

    fun saveUserInfoAndNotify(userinfo: UserInfo, notify: Boolean) {
        UserInfo().deleteAll()
        this.userInfo = userinfo
        userinfo.save()
        if (notify) {
            BluetoothConnectionManager.getInstance3().currentManager?.setUserInfo(userinfo)
        }
    }

    fun saveMenstruation(menstruationBean: MenstruationBean) {
        AppLogger.log("保存用户月经信息   $menstruationBean")
        MenstruationBean().deleteAll()
        this.menstruation = menstruationBean
        menstruationBean.save()
        BluetoothConnectionManager.getInstance3().currentManager?.setMenstruation(menstruationBean)
    }

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceRepository() }

        val instance: DeviceRepository
            @JvmName("instance") get() = lazyInstance.value

        @JvmStatic
        fun getInstance(): DeviceRepository = lazyInstance.value
    }
}
