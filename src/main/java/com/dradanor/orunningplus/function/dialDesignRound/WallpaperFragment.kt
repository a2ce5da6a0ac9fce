/*
 * Builds the wallpaper page from the shared page layout: the grid stays empty and the two-button
 * row offers presets or a photo. The picked bitmap goes to the activity's setDialWallpaper, which
 * writes it onto every variant and onto the design.
 */
package com.dradanor.orunningplus.function.dialDesignRound

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dial.design2.RoundWallpaperBgClickListener
import app.dial.design2.RoundWallpaperPickClickListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.dialNewDesign.onWallpaperResult
import com.dradanor.orunningplus.function.dialNewDesign.setUpPage
import com.dradanor.orunningplus.function.dialNewDesign.show
import com.dradanor.reflexactive.R

/** The wallpaper's page: a round preset background (the backgrounds screen) or a photo (the picker, cropped to the dial). */
class WallpaperFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_dial_page

    override fun initView() {
        val activity = requireActivity() as DialDesignRoundActivity
        val list = `_$_findCachedViewById`(R.id.rv_dial_page) as RecyclerView
        // setUpPage gets the grid's current adapter or, if it has none, an empty DialScaleAdapter,
        // and no tap listener.
        setUpPage(R.string.dial_wallpaper, View.OnClickListener { activity.showPage(0) }, R.id.rv_dial_page, list.adapter ?: com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter(emptyList()), null)
        show(R.id.ll_dial_page_wallpaper)
        `_$_findCachedViewById`(R.id.tv_dial_bg_presets)!!.setOnClickListener(RoundWallpaperBgClickListener(this))
        `_$_findCachedViewById`(R.id.tv_dial_bg_photo)!!.setOnClickListener(RoundWallpaperPickClickListener(this))
    }

    override fun initData() {}

    /**
     * Results of activities started from this fragment arrive here; each one goes to
     * onWallpaperResult with a callback that sets the activity's wallpaper.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onWallpaperResult(requestCode, resultCode, data) { (requireActivity() as DialDesignRoundActivity).setDialWallpaper(it) }
    }
}
