package com.dradanor.orunningplus.function.googleFit

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.googlefit.GoogleFitAuthorizeListener
import app.googlefit.GoogleFitCloseListener
import app.googlefit.GoogleFitConnectListener
import app.googlefit.GoogleFitManager
import app.googlefit.GoogleFitRevokeCallback
import app.util.AppHelper
import app.util.PrefsHelper
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * The Google Fit screen (Settings > Google Fit): shows whether Fit sync is on (pref GOOGLE_FIT_IS_OPEN);
 * authorize signs in for the Fit permissions (the result comes back under request code 1 and turns
 * sync on), connect turns it on for an account that holds them, revoke takes the access back.
 */
class GoogleFitActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_google_fit

    override fun initView() {
        initToolbar(getString(R.string.settings_googlefit), true)
        findViewById<View>(R.id.iv_back).setOnClickListener(GoogleFitCloseListener(this))
        findViewById<View>(R.id.bt_google_fit_authorize).setOnClickListener(GoogleFitAuthorizeListener(this))
        findViewById<View>(R.id.bt_google_fit_connect).setOnClickListener(GoogleFitConnectListener(this))
        findViewById<View>(R.id.bt_google_fit_revoke).setOnClickListener {
            GoogleFitManager.instance.signInForFitness(GoogleFitRevokeCallback(this))
        }
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        showState()
    }

    fun isNetworkAvailable() = AppHelper.isNetworkAvailable(this)

    fun hideLoading() {
        findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
        // After the callback that hides it has stored its outcome.
        window.decorView.post { showState() }
    }

    private fun showState() {
        findViewById<TextView>(R.id.tv_google_fit_state).setText(
            if (PrefsHelper.getBoolean("GOOGLE_FIT_IS_OPEN", false)) R.string.google_fit_on else R.string.google_fit_off)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && GoogleFitManager.instance.hasFitPermissions(this)) {
            PrefsHelper.putValue("GOOGLE_FIT_IS_OPEN", true)
        }
        showState()
    }
}
