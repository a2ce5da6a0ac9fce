package app.device

import app.util.AppLogger
import com.dradanor.orunningplus.bean.DeviceInfo
import com.dradanor.orunningplus.bean.MenstruationBean
import com.dradanor.orunningplus.bean.UserInfo
import com.vicpin.krealmextensions.c
import com.vicpin.krealmextensions.l
import com.vicpin.krealmextensions.q

class DeviceRepository {

    var deviceInfo: DeviceInfo = DeviceInfo()
        get() {
            // Reloads on every read and overwrites the field, so the initial value is never
            // returned; a null lookup yields a fresh DeviceInfo.
            val info = DeviceInfo().l() ?: DeviceInfo()
            field = info
            return info
        }
        set(device) {
            DeviceInfo().c()
            field = device
            device.q()
        }

    var userInfo: UserInfo? = null
        get() {
            // Loaded once, then cached; later saves replace the field directly.
            if (field == null) field = UserInfo().l() ?: UserInfo()
            return field
        }

    var menstruation: MenstruationBean? = null
        get() {
            if (field == null) field = MenstruationBean().l() ?: MenstruationBean()
            return field
        }

    fun saveUserInfo(userinfo: UserInfo) {
        AppLogger.log("保存用户信息   $userinfo")
        UserInfo().c()
        this.userInfo = userinfo
        userinfo.q()
        // Skipped silently when currentManager is null.
        BluetoothConnectionManager.instance.currentManager?.setUserInfo(userinfo)
    }

    fun saveUserInfoAndNotify(userinfo: UserInfo, notify: Boolean) {
        UserInfo().c()
        this.userInfo = userinfo
        userinfo.q()
        // With notify false the info is only stored locally, not sent to the current manager.
        if (notify) {
            BluetoothConnectionManager.instance.currentManager?.setUserInfo(userinfo)
        }
    }

    fun saveMenstruation(menstruationBean: MenstruationBean) {
        AppLogger.log("保存用户月经信息   $menstruationBean")
        MenstruationBean().c()
        this.menstruation = menstruationBean
        menstruationBean?.q()
        BluetoothConnectionManager.instance.currentManager?.setMenstruation(menstruationBean)
    }

    companion object {
        /**
         * Synchronized lazy init gives one shared instance even under concurrent first access.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceRepository() }

        val instance: DeviceRepository
            get() = lazyInstance.value
    }
}
