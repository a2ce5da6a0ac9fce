package com.dradanor.orunningplus.function.welcome

import android.view.View
import app.util.PrefsHelper
import app.welcome.listener.DeviceInfoClickListener
import app.welcome.listener.RootCheckLayoutListener
import app.welcome.listener.WelcomeInstallIdListener
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.main.MainActivity
import com.dradanor.reflexactive.R
import kotlin.jvm.internal.Ref

/**
 * The splash screen and the app's launcher: on its first layout it reveals the background, fades
 * in the logo and checks the phone for root (RootCheckLayoutListener); when the reveal is over it
 * moves on.
 */
class WelcomeActivity : BaseActivity() {

    /** Length of the background reveal and the logo fade, in ms. */
    val animDuration = 1000L

    /** Wait after the first layout before the reveal is ended and the app moves on, in ms. */
    val delay = 1500L

    override fun getLayoutId() = R.layout.activity_welcome

    override fun initView() {
        findViewById<View>(R.id.rl_bg).viewTreeObserver
            .addOnGlobalLayoutListener(RootCheckLayoutListener(Ref.BooleanRef(), this))
    }

    override fun initData() {
        // A later start (consent given on an earlier run): the phone's identity that signed server
        // requests send is built again, from the stored android_id.
        if (PrefsHelper.getFloat("PP_VERSION", 0f) > 0f) {
            DeviceInfoClickListener.fillServerParameter(this, WelcomeInstallIdListener.INSTANCE)
        }
    }

    fun onRevealFinished() {
        proceed()
    }

    /** After the splash: the privacy policy on first run, the main screen once consent is stored. */
    fun proceed() {
        startTo(if (PrefsHelper.getFloat("PP_VERSION", 0f) > 0f) MainActivity::class.java else PrivacyPolicyActivity::class.java)
        finish()
    }
}
