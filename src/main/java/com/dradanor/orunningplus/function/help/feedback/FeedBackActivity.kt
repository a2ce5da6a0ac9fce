/*
 * Collects a problem report from user input and the device state, then hands sending off to
 * listener classes that each get this activity. initView sets up a four-column grid of the
 * attached pictures; the click listeners on the grid, the add button and the send button are wired
 * there too. initData asks Firebase Installations for this install's ID and passes the result to
 * InstallationIdListener. Pictures chosen in the picker return through onActivityResult, which
 * appends them to mediaList and redraws the grid. The report's state sits in plain JVM fields so
 * that those listener classes can reach it.
 */
package com.dradanor.orunningplus.function.help.feedback

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.AppConfig
import app.device.DeviceRepository
import app.help.feedback.listeners.InstallationIdListener
import app.help.feedback.listeners.PickImageClickListener
import app.help.feedback.listeners.RemoveImageListener
import app.help.feedback.listeners.SendEmailClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R
import com.google.firebase.installations.FirebaseInstallations
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

/**
 * The problem report: description, firmware version, phone brand and up to 9 pictures (a tap on
 * one removes it), sent by e-mail to the remote config's support_email_feedback with the
 * diagnostic log (app.help.feedback.listeners).
 */
class FeedBackActivity : BaseActivity() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val classInit = 0
    }

    @JvmField var installationId = ""
    @JvmField var mediaList: MutableList<LocalMedia> = ArrayList()
    @JvmField var canSend = true
    @JvmField var feedbackEmail: String = AppConfig.feedbackEmail
    @JvmField var brand = ""
    /**
     * Read once, when the activity is constructed; it is empty when the stored device info has no
     * type.
     */
    @JvmField var deviceType: String = DeviceRepository.getInstance().deviceInfo.deviceType.orEmpty()

    /**
     * mediaList must be initialized above this line, because property initializers run in order
     * and the adapter is built over that same list object.
     */
    private val mediaAdapter = object : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.item_feedback_media, mediaList) {
        override fun convert(helper: BaseViewHolder, item: LocalMedia) {
            // decodeFile returns null for a file it can't decode, and the cell then shows no
            // image.
            helper.getView<ImageView>(R.id.iv_feedback_media).setImageBitmap(BitmapFactory.decodeFile(item.path))
        }
    }

    override fun getLayoutId() = R.layout.activity_feedback

    override fun initView() {
        initToolbar(getString(R.string.help_feedback), true)
        findViewById<RecyclerView>(R.id.rv_feedback_media).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mediaAdapter
        }
        mediaAdapter.setOnItemClickListener(RemoveImageListener(this))
        findViewById<View>(R.id.help_add_pictures).setOnClickListener(PickImageClickListener(this))
        findViewById<View>(R.id.help_send).setOnClickListener(SendEmailClickListener(this))
    }

    override fun initData() {
        // The cast fits the listener to the Task<String> that the id call returns, and the
        // suppression silences the unchecked-cast warning.
        @Suppress("UNCHECKED_CAST")
        FirebaseInstallations.getInstance().id.addOnCompleteListener(InstallationIdListener(this) as com.google.android.gms.tasks.OnCompleteListener<String>)
    }

    /** Each permission the app asks for, granted or not, one a line. */
    fun collectAuthorityInfo(): String =
        packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty().joinToString("\n") {
            // requestedPermissions is null when the manifest asks for none, and orEmpty turns that
            // into an empty list, so the result is an empty string; any permission not granted at
            // this moment is listed as denied.
            it + ": " + if (ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED) "granted" else "denied"
        }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the code checked for the picture picker's result; a cancelled pick or any other
        // request leaves the list untouched.
        if (requestCode != 188 || resultCode != RESULT_OK) return
        // Pictures from a later pick are appended after the earlier ones.
        mediaList.addAll(PictureSelector.obtainMultipleResult(data))
        // The adapter already holds this list, so setNewData is passed the same object and redraws
        // the whole grid with the appended items.
        mediaAdapter.setNewData(mediaList)
    }
}
