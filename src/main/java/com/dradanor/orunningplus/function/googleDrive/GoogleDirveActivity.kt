package com.dradanor.orunningplus.function.googleDrive

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.drive.sync.DriveAutoSyncSwitchListener
import app.drive.sync.DriveBackup
import app.drive.sync.DriveBackupPickerClickListener
import app.drive.sync.DriveDeleteClickListener
import app.drive.sync.DriveLoginReminderClickListener
import app.drive.sync.DriveLogoutClickListener
import app.drive.sync.DriveSignInFailureListener
import app.drive.sync.DriveSignInSuccessListener
import app.drive.sync.DriveSyncClickListener
import app.drive.sync.DriveSyncPresenter
import app.drive.sync.DriveSyncPresenterImpl
import app.drive.sync.DriveSyncView
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.DriveScopes
import com.suke.widget.SwitchButton

/**
 * The Google Drive backup screen (Settings > Google Drive). Without a Google account holding Drive
 * access it asks to sign in (the sign-in's result comes back under request code 0); signed in, it
 * shows the account, the last backup, the automatic backup switch and period, and backs up, deletes
 * the backup file and signs out. Leaving it sets the service's backup timer to what it shows.
 */
class GoogleDirveActivity : BaseActivity(), DriveSyncView {

    companion object {
        const val REQUEST_CODE = 0
        const val requestCode = REQUEST_CODE
    }

    @JvmField var presenter: DriveSyncPresenter? = null

    /** Takes the signed-in account (the presenter shows it). */
    val signInHandler: DriveSyncPresenter? get() = presenter

    /** Signs out of Google and forgets the Drive client (logout). */
    val syncHelper: DriveBackup = DriveBackup.getInstance()

    override fun getLayoutId() = R.layout.activity_google_dirve

    override fun initView() {
        initToolbar(getString(R.string.settings_google_drive), true)
        findViewById<View>(R.id.bt_google_dirve_authorize).setOnClickListener(DriveLoginReminderClickListener(this))
        findViewById<SwitchButton>(R.id.sb_google_dirve_every_syn).setOnCheckedChangeListener(DriveAutoSyncSwitchListener(this))
        findViewById<View>(R.id.ll_google_dirve_every_day).setOnClickListener(DriveBackupPickerClickListener(this))
        findViewById<View>(R.id.bt_google_dirve_start_syn).setOnClickListener(DriveSyncClickListener(this))
        findViewById<View>(R.id.bt_google_dirve_delete).setOnClickListener(DriveDeleteClickListener(this))
        findViewById<View>(R.id.bt_google_dirve_sign_out).setOnClickListener(DriveLogoutClickListener(this))
    }

    override fun initData() {
        DriveSyncPresenterImpl(this).start()
    }

    override fun onResume() {
        super.onResume()
        showAccount()
    }

    /** The signed-in account with Drive access, or the sign-in tip. */
    private fun showAccount() {
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null && syncHelper.initSignIn(this)) presenter?.handleSignIn(account) else refreshView()
    }

    override fun onPause() {
        super.onPause()
        (application as OSportApplciation).bleService?.scheduleDriveSync()
    }

    override fun onDestroy() {
        presenter?.detachView()
        super.onDestroy()
    }

    fun getSignInClient(): GoogleSignInClient = GoogleSignIn.getClient(this,
        GoogleSignInOptions.Builder().requestEmail().requestScopes(Scope(DriveScopes.DRIVE_FILE)).build())

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE && data != null) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener(DriveSignInSuccessListener(this))
                .addOnFailureListener(DriveSignInFailureListener(this))
                .addOnSuccessListener { showAccount() }
        }
    }

    fun onSignInFailure() = showToast(getString(R.string.drive_sign_in_failed))

    override fun setPresenter(presenter: DriveSyncPresenter) {
        this.presenter = presenter
    }

    override fun setAccountName(name: String) {
        findViewById<TextView>(R.id.tv_google_dirve_gmail).text = name
    }

    override fun setLastSyncText(text: String) {
        findViewById<TextView>(R.id.tv_google_dirve_last_time).text = text
    }

    override fun setSyncEnabled(enabled: Boolean) {
        findViewById<SwitchButton>(R.id.sb_google_dirve_every_syn).isChecked = enabled
    }

    override fun setSyncDayText(text: String) {
        findViewById<TextView>(R.id.tv_google_dirve_every_day).text = text
    }

    /** Signed in with Drive access: the account's rows and buttons; else the sign-in tip and button. */
    override fun refreshView() {
        val signedIn = syncHelper.driveClient != null
        findViewById<View>(R.id.ll_google_dirve_logged).visibility = if (signedIn) View.VISIBLE else View.GONE
        findViewById<View>(R.id.bt_google_dirve_authorize).visibility = if (signedIn) View.GONE else View.VISIBLE
        findViewById<View>(R.id.tv_google_drive_tip).visibility = if (signedIn) View.GONE else View.VISIBLE
    }

    override fun onSyncDataCleared() {
        setAccountName("")
        setLastSyncText("")
        refreshView()
    }
}
