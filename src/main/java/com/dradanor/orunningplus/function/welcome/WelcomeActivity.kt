package com.dradanor.orunningplus.function.welcome

import android.view.View
import app.welcome.listener.RootCheckLayoutListener
import com.dradanor.orunningplus.base.BaseActivity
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

    override fun initData() {}

    fun onRevealFinished() {
        proceed()
    }

    /** Where the app goes after the splash; the onboarding and main screens are not in yet. */
    fun proceed() {}
}
