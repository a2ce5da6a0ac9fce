/*
 * Runs the Drive sync screen by reading and writing settings through DriveSyncModelImpl and
 * pushing text and state to the view. start installs a listener on the shared DriveBackup instance
 * that turns status codes into toast text and posts them to a main-thread handler. detachView must
 * run when the screen goes away so that later reports and queued messages stop reaching the view.
 */
package app.drive.sync

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.util.AppLogger
import app.util.DateUtils
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity
import com.dradanor.reflexactive.R

class DriveSyncPresenterImpl(mView: DriveSyncView) : DriveSyncPresenter {
    var model: DriveSyncModel
    var view = mView
    var driveHelper: DriveBackup = DriveBackup.getInstance()
    /**
     * The list index equals the stored sync day type: 0, 1 and 2 give the 3, 7 and 30 day labels.
     */
    val syncDayOptions = listOf(
        OSportApplciation.getContext().resources.getString(R.string.drice_every_3_days),
        OSportApplciation.getContext().resources.getString(R.string.drice_every_7_days),
        OSportApplciation.getContext().resources.getString(R.string.drice_every_30_days)
    )

    /**
     * The view must be a GoogleDirveActivity or this cast throws; the activity gets this presenter
     * before the model exists.
     */
    init {
        (view as GoogleDirveActivity).setPresenter(this)
        model = DriveSyncModelImpl(this)
    }

    override fun setSyncEnable(setSyncEnable: Boolean) {
        model.setSyncEnable(setSyncEnable)
    }


    /**
     * The type is saved before its label is looked up, so a value such as 5 is still stored while
     * the view falls back to the first label.
     */
    override fun setSyncDayType(syncType: Int) {

        try {
            model.setSyncDayType(syncType)
            view.setSyncDayText(syncDayOptions[syncType])
        } catch (e: ArrayIndexOutOfBoundsException) {
            view.setSyncDayText(syncDayOptions[0])
            return
        }
    }


    /**
     * Shows the stored account, last sync time and settings first, then saves and shows the
     * account email when it is present.
     */
    override fun handleSignIn(account: GoogleSignInAccount) {
        val newGoogleId = account.email
        val curGoogleId = model.getGoogleId()
        val lastSyncDate = model.getLastSyncDate()
        val syncEnable = model.isSyncEnable()
        val syncDayType = model.getSyncDayType()
        val lastSyncDateTest = if (lastSyncDate != null) {
            "${OSportApplciation.getContext().resources.getString(R.string.last_synced)} ${DateUtils.format(lastSyncDate, "MM/dd/yyyy 'at' HH:mm")}"
        } else {
            ""
        }
        // Unlike start, an out-of-range type here yields an empty label instead of the first
        // option.
        val syncDayOptionText =
            if (syncDayType < syncDayOptions.size && syncDayType >= 0) syncDayOptions[syncDayType] else ""
        view.setAccountName(curGoogleId)
        view.setLastSyncText(lastSyncDateTest)
        view.setSyncEnabled(syncEnable)
        view.setSyncDayText(syncDayOptionText)
        if (newGoogleId != null) {
            model.setGoogleId(newGoogleId!!)
            view.setAccountName(newGoogleId)
        }
        view.refreshView()

    }

    override fun detachView() {
        // A no-op listener stops background reports from posting new messages, and clearing the
        // handler drops the messages already queued.
        driveHelper.progressListener = { _ -> }
        uiHandler.removeCallbacksAndMessages(null)
    }


    override fun startSync() {
        model.deleteSyncBean()
        view.onSyncDataCleared()
    }

    override fun start() {


        // Progress can be reported from IO coroutines, so this only maps the code to text and
        // posts it to uiHandler: 1 means success, 2 and 3 failure, 4 deletion, and any other code
        // an empty message.
        driveHelper.progressListener = { status ->
            val toastMsg = when {
                status == 1 -> {
                    AppLogger.Logger.info("setSyncStateListener: 数据同步完成")
                    OSportApplciation.getContext().resources.getString(R.string.drive_syning_success)
                }

                status == 2 || status == 3 -> {
                    AppLogger.Logger.info("setSyncStateListener: 数据同步失败")
                    OSportApplciation.getContext().resources.getString(R.string.drive_syning_error)
                }
                status == 4 -> {
                    AppLogger.Logger.info("setSyncStateListener: 删除完成")
                    OSportApplciation.getContext().resources.getString(R.string.drive_delete_success)
                }
                else -> ""
            }
            val message = Message()
            message.what = 0
            message.obj = toastMsg
            uiHandler.sendMessage(message)
        }

        val googleDriveSynBean = model.getSyncBean()

        AppLogger.Logger.info("onLoadData: googleDriveSynBean = ${googleDriveSynBean}")
        val syncEnable = googleDriveSynBean.sync_enable
        val syncDayType = googleDriveSynBean.sync_day_type
        view.setSyncEnabled(syncEnable)
        try {
            val syncDayOptionText = syncDayOptions[syncDayType]
            view.setSyncDayText(syncDayOptionText)
        } catch (e: ArrayIndexOutOfBoundsException) {
            view.setSyncDayText(syncDayOptions[0])
            return
        }
    }


    private val uiHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    val toastMsg = msg.obj as String
                    // The date is read again when each message arrives, so the line shows the
                    // value stored at that moment.
                    val lastSyncDate = model.getLastSyncDate()

                    val lastSyncDateTest = if (lastSyncDate != null) {
                        "${OSportApplciation.getContext().resources.getString(R.string.last_synced)} ${DateUtils.format(lastSyncDate, "MM/dd/yyyy 'at' HH:mm")}"
                    } else {
                        ""
                    }
                    view.setLastSyncText(lastSyncDateTest)
                    view.showToast(toastMsg)
                }
                else -> {}
            }
            super.handleMessage(msg)

        }

    }
}
