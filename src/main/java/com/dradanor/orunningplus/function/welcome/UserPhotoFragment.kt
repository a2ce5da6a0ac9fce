/*
 * Wires the photo-pick, Next, continue and Previous taps to listeners given this fragment.
 * onActivityResult takes the picker's result, stores the chosen path and shows it in `iv_photo`.
 */
package com.dradanor.orunningplus.function.welcome

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import app.util.PrefsHelper
import app.welcome.listener.UserPhotoContinueClickListener
import app.welcome.listener.UserPhotoNextClickListener
import app.welcome.listener.UserPhotoPickerClickListener
import app.welcome.listener.UserPhotoPreviousClickListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.reflexactive.R
import com.luck.picture.lib.PictureSelector

/** Onboarding page: a profile photo, picked and cropped in the picker (request 188), shown here and kept where the profile reads it. */
class UserPhotoFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_user_photo

    override fun initView() {
        click(R.id.iv_selectphoto, UserPhotoPickerClickListener(this))
        click(R.id.iv_next, UserPhotoNextClickListener(this))
        click(R.id.bt_skipsaveuser, UserPhotoContinueClickListener(this))
        click(R.id.iv_previous, UserPhotoPreviousClickListener(this))
    }

    override fun initData() {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 188 is handled; cancels and other codes end here.
        if (requestCode != 188 || resultCode != Activity.RESULT_OK) return
        // An empty selection leaves the photo and the stored path unchanged.
        val media = PictureSelector.obtainMultipleResult(data).firstOrNull() ?: return
        // The cropped file is preferred when its path is non-empty; otherwise the original path is
        // used.
        val path = media.cutPath?.takeIf { it.isNotEmpty() } ?: media.path
        // The path is stored before the image is shown, so it is kept even if the view is gone.
        PrefsHelper.putValue("user_photo_path", path)
        // `view` is null once the fragment's view is destroyed; the image is then not set.
        view?.findViewById<ImageView>(R.id.iv_photo)?.setImageURI(Uri.parse(path))
    }
}
