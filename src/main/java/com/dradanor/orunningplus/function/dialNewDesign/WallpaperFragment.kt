/*
 * Shows the wallpaper controls instead of a choice grid and opens either the presets or the photo
 * picker through their listeners. Results come back through onActivityResult, are decoded by a
 * top-level extension that any BaseFragment can call, and reach the activity's wallpaper setter.
 */
package com.dradanor.orunningplus.function.dialNewDesign

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.recyclerview.widget.RecyclerView
import app.dial.custom2.DialWallpaperPickClickListener
import app.dial.custom2.WallpaperClickListener
import app.dial.custom2.WallpaperFragmentClickListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.reflexactive.R
import com.luck.picture.lib.PictureSelector

/** The wallpaper's page: a preset background (the backgrounds screen) or a photo (the picker, cropped to the dial). */
class WallpaperFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_dial_page

    override fun initView() {
        // The grid gets an empty adapter and no tap listener, so the page shows no choices.
        setUpPage(R.string.dial_wallpaper, WallpaperFragmentClickListener(this), R.id.rv_dial_page, EMPTY, null)
        show(R.id.ll_dial_page_wallpaper)
        `_$_findCachedViewById`(R.id.tv_dial_bg_presets)!!.setOnClickListener(WallpaperClickListener(this))
        `_$_findCachedViewById`(R.id.tv_dial_bg_photo)!!.setOnClickListener(DialWallpaperPickClickListener(this))
    }

    override fun initData() {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Super runs first; the decoded bitmap, which is null if decoding fails, goes to the
        // activity.
        onWallpaperResult(requestCode, resultCode, data) { (requireActivity() as CustomDialActivity).setDialWallpaper(it) }
    }

    companion object {
        private val EMPTY = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // Never reached while the item count is 0, since no view holder is ever needed.
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = throw IllegalStateException()
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 0
        }
    }
}

/**
 * A wallpaper page's result, for both designers: the backgrounds screen's pick (result 10,
 * `dial_design_bg`) or the picker's cropped photo (188) goes to [set]; other results are ignored.
 */
fun BaseFragment.onWallpaperResult(requestCode: Int, resultCode: Int, data: Intent?, set: (Bitmap?) -> Unit) {
    // Both codes must match, and a result without data is ignored.
    if (requestCode == 0 && resultCode == 10 && data != null) {
        set(BitmapFactory.decodeResource(resources, data.getIntExtra("dial_design_bg", 0)))
    } else if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
        // Only the first picked item counts, and with none nothing is set. The cropped path is
        // used when present, otherwise the original path.
        val media = PictureSelector.obtainMultipleResult(data).firstOrNull() ?: return
        set(BitmapFactory.decodeFile(media.cutPath ?: media.path))
    }
}
