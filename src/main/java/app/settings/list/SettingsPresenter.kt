/*
 * Builds the list of rows shown on a settings screen and decides what tapping or toggling each row
 * does. getSettingItems creates one SettingItem per row, pairing an icon and label with a click
 * lambda, a switch lambda or an event string. Most click lambdas go through launchActivity or
 * launchIntent, which can refuse to open a screen while the Bluetooth device is disconnected. The
 * withdraw-consent row calls back into the attached view, so attachView must run before that row
 * is tapped and detachView clears it.
 */
package app.settings.list

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.bean.SettingItem
import com.dradanor.orunningplus.function.connect.ConnectActivity
import com.dradanor.orunningplus.function.goal.GoalActivity
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity
import com.dradanor.orunningplus.function.help.HelpActivity
import com.dradanor.orunningplus.function.main.profile.activity.UserInfoActivity
import com.dradanor.orunningplus.function.notification.NotifiManagerActivity
import com.dradanor.orunningplus.function.settings.SystemSetActivity
import com.dradanor.orunningplus.function.special.SpecialPermissionActivity
import com.dradanor.orunningplus.function.weather.WeatherSelectActivity
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.function.googleFit.GoogleFitActivity
import com.dradanor.orunningplus.function.camera.CameraActivity
import com.dradanor.reflexactive.R

import app.constants.AppConfig
import app.device.BluetoothConnectionManager
import app.event.MessageEvent
import app.googlefit.GoogleFitManager
import app.helpers.AppHelpers
import app.util.AppHelper
import app.util.AppLogger
import app.util.PrefsHelper
import app.util.ShareUtils
import org.greenrobot.eventbus.EventBus
import io.realm.Realm

import java.util.Locale

class SettingsPresenter : SettingsPresenterContract {

    @JvmField
    var rootView: GoogleFitView? = null

    override fun attachView(mRootView: GoogleFitView) {
        rootView = mRootView

    }

    override fun detachView() {
        rootView = null
    }

    /**
     * When the flag is true the screen opens only if BluetoothConnectionManager reports a
     * connection; otherwise a "BLUETOOTH_NOT_CONNECT" string event goes to the default EventBus
     * and nothing starts. When false the screen always opens.
     */
    fun launchActivity(context: Context, targetClass: Class<out Activity>, `is` : Boolean) {
        if (`is`) {
            if (BluetoothConnectionManager.getInstance3().isConnected()) {
                context.startActivity(Intent(context, targetClass))
            } else {
                AppHelpers.postStringEvent("BLUETOOTH_NOT_CONNECT", EventBus.getDefault())
            }
        } else {
            context.startActivity(Intent(context, targetClass))
        }
    }

    /**
     * 带intent传参的启动方式
     * @param is whether the device must be connected first
     */
    fun launchIntent(context: Context, intent : Intent, `is`: Boolean) {
        // Same connection gate as launchActivity, but takes a ready-built Intent so callers can
        // add extras first.
        if (`is`) {
            if (BluetoothConnectionManager.getInstance3().isConnected()) {
                context.startActivity(intent)
            } else {
                AppHelpers.postStringEvent("BLUETOOTH_NOT_CONNECT", EventBus.getDefault())
            }
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * The order of this list is the order the rows are returned in. The goal, notification,
     * weather and camera rows pass true and so need a connected device.
     */
    override fun getSettingItems(mContext: Activity) : List<SettingItem> {

        return listOf(
            SettingItem(R.mipmap.my_profile_name, ShareUtils.getString2(R.string.settings_profile), false, { launchActivity(mContext, UserInfoActivity::class.java, false) }),
            SettingItem(R.mipmap.information_goal, ShareUtils.getString2(R.string.dailygoal), false, { launchActivity(mContext, GoalActivity::class.java, true) }),
            SettingItem(R.mipmap.today_connect, ShareUtils.getString2(R.string.settings_conn), false, { launchActivity(mContext, ConnectActivity::class.java, false) }),
            SettingItem(R.mipmap.setting_stable, ShareUtils.getString2(R.string.settings_stability), false, {
                /**应用稳定性*/
                val APPSTABILITY_URL =
                    AppHelpers.getConfigString(
                        OSportApplciation,
                        "appstability_url",
                        "firebaseRemoteConfig.getString(key)")
                // An empty configured value is used as is, with no query added; otherwise the
                // package name is appended, so a value "…/stable.html" becomes
                // "…/stable.html?apppkg=" followed by the package name.
                var url = APPSTABILITY_URL
                if (APPSTABILITY_URL.isNotEmpty()) {
                    url = APPSTABILITY_URL + "?apppkg=" + AppHelper.getPackageName2(OSportApplciation.getContext())
                }
                var intent = Intent(mContext, WebViewActivity::class.java)
                // The URL is passed through AppHelper.encodeUrl before it goes into the extra.
                intent.putExtra(AppConfig.urlKey, AppHelper.encodeUrl(url))
                intent.putExtra("activity_action_title", OSportApplciation.getContext().resources.getString(R.string.settings_stability))
                launchIntent(mContext, intent, false)
            }),
            SettingItem(R.mipmap.settings_find, ShareUtils.getString2(R.string.settings_find), false, "FIND_DEVICE"),
            SettingItem(R.mipmap.settings_googlefit, ShareUtils.getString2(R.string.settings_googlefit), true, PrefsHelper.getBoolean("GOOGLE_FIT_IS_OPEN", false), { openSync ->
                AppLogger.log("按钮开关  $openSync")
                // The switch's starting state comes from the "GOOGLE_FIT_IS_OPEN" preference,
                // defaulting to false.
                AppLogger.log("GoogleFit  ${GoogleFitManager.instance.hasFitPermissions(mContext)}")
                if (openSync) {
                    // Turning the switch on without Fit permissions posts
                    // "GOOGLE_FIT_AUTHORIZE_FAILED" and opens GoogleFitActivity, but does not
                    // store true, so the saved state stays off until a later toggle finds the
                    // permissions granted.
                    if (!GoogleFitManager.instance.hasFitPermissions(mContext)) {
                        EventBus.getDefault().post(MessageEvent("GOOGLEFIT_AUTHORIZE_FAILED"))
                        var intent = Intent(mContext, GoogleFitActivity::class.java)
                        launchIntent(mContext, intent, false)
                    } else {
                        PrefsHelper.putValue("GOOGLE_FIT_IS_OPEN", true)
                    }
                } else {
                    // Turning the switch off always stores false, whatever the permissions are.
                    PrefsHelper.putValue("GOOGLE_FIT_IS_OPEN", false)
                }
            }),
            SettingItem(R.mipmap.settings_drive, ShareUtils.getString2(R.string.settings_google_drive), false, { launchActivity(mContext, GoogleDirveActivity::class.java, false) }),
            SettingItem(R.mipmap.settings_notification, ShareUtils.getString2(R.string.settings_notifi), false, { launchActivity(mContext, NotifiManagerActivity::class.java, true) }),
            SettingItem(R.mipmap.settings_weather, ShareUtils.getString2(R.string.settings_weather), false, { launchActivity(mContext, WeatherSelectActivity::class.java, true) }),
            SettingItem(R.mipmap.settings_camera, ShareUtils.getString2(R.string.settings_camera), false, {
                var intent = Intent(mContext, CameraActivity::class.java)
                // "isPhoneOPen" is set to true before launch, and the connection gate applies.
                intent.putExtra("isPhoneOPen", true)
                launchIntent(mContext, intent, true)
            }),
            SettingItem(R.mipmap.settings_advanced_settings, ShareUtils.getString2(R.string.settings_advanced), false, { launchActivity(mContext, SystemSetActivity::class.java, false) }),
            SettingItem(R.mipmap.settings_help, ShareUtils.getString2(R.string.settings_help), false, { launchActivity(mContext, HelpActivity::class.java, false) }),
            SettingItem(R.mipmap.settings_privacy, ShareUtils.getString2(R.string.settings_privacy_policy), false, {
                /**应用隐私协议*/
                var url =
                    AppHelpers.getConfigString(
                        OSportApplciation,
                        "privacypolicy_url",
                        "OSportApplciation.getRem\u2026figKey.privacypolicy_url)")
                var intent = Intent(mContext, WebViewActivity::class.java)
                val lang: String = Locale.getDefault().language
                // A URL ending in "-xx.html" gets the device language code in place of "xx", so
                // with language "de", "policy-xx.html" becomes "policy-de.html"; any other URL is
                // passed through unchanged.
                intent.putExtra(AppConfig.urlKey, if (url.endsWith("-xx.html")) url.replace(
                    "-xx.html", "-$lang.html") else url)
                intent.putExtra("activity_action_title", OSportApplciation.getContext().resources.getString(R.string.settings_privacy_policy))
                launchIntent(mContext, intent, false)
            }),
            SettingItem(R.mipmap.settings_withdraw_consent, ShareUtils.getString2(R.string.settings_withdraw), false, {
                // Throws NullPointerException if the view was never attached or was already
                // detached; the clearing below runs only inside the callback that
                // authorizeGoogleFit invokes.
                rootView!!.authorizeGoogleFit {
                AppLogger.print("执行了清除操作")
                GoogleFitManager.instance.signInForFitness(GoogleFitCancelCallback)

                val realm: Realm = Realm.getDefaultInstance()
                // Realm requires a write transaction around deleteAll, which removes every object
                // in the default Realm, not only the Fit data.
                realm.beginTransaction()
                realm.deleteAll()
                realm.commitTransaction()
                // Closing releases the instance obtained above from getDefaultInstance.
                realm.close()

                // Wipes every key in the preferences store, including "GOOGLE_FIT_IS_OPEN", so the
                // switch reads false afterwards.
                PrefsHelper.getPrefs().edit().clear().apply()
            } }),
            SettingItem(R.mipmap.settings_special, ShareUtils.getString2(R.string.settings_special_permission), false, { launchActivity(mContext, SpecialPermissionActivity::class.java, false) })

        )
    }
}
