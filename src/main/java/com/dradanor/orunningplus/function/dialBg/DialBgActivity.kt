/*
 * Shows preset dial backgrounds in a four-column grid and hands the tapped one back to the editor
 * that opened it. The caller's class name picks the round or the square presenter. That presenter
 * supplies the icon resource ids, and it and DialBgItemClickListener share the same icon list, so
 * a tapped position maps to the icon shown there.
 */
package com.dradanor.orunningplus.function.dialBg

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialbackground.DialBgItemClickListener
import app.dialbackground.DialBgPresenter
import app.dialbackground.DialBgView
import app.dialbackground.DialRoundBgPresenter
import app.dialbackground.DialSquareBgPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * The preset dial backgrounds: twelve round ones for the round editor (the caller), twelve square
 * ones for the others; a tap returns it to the caller (result 10, extra `dial_design_bg`).
 */
class DialBgActivity : BaseActivity(), DialBgView {
    /**
     * Set only through setPresenter.
     */
    private lateinit var presenter: DialBgPresenter

    override fun getLayoutId() = R.layout.activity_dial_bg

    override fun initView() {
        initToolbar(getString(R.string.dial_bg_title), true)
        // The presenter made here is not stored by this line. The field is filled only by
        // setPresenter, and the next line needs that to have happened.
        if (callingActivity?.className?.endsWith("DialDesignRoundActivity") == true) DialRoundBgPresenter(this) else DialSquareBgPresenter(this)
        val icons = presenter.getBgIcons()
        val adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_dial_scale, icons) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                val view = helper.getView<TextView>(R.id.tv_dial_scale_item)
                // Numbers come from the icon's first index in the data, so position 2 reads as
                // background 3. Two equal resource ids would both show the first one's number.
                view.text = getString(R.string.dial_bg_n, data.indexOf(item) + 1)
                // The icon is drawn above the label text.
                view.setCompoundDrawablesWithIntrinsicBounds(0, item, 0, 0)
            }
        }
        // Given the same list the adapter shows, so a click's position picks the matching icon.
        adapter.setOnItemClickListener(DialBgItemClickListener(this, icons))
        findViewById<RecyclerView>(R.id.rv_dial_bg_presets).apply {
            layoutManager = GridLayoutManager(context, 4)
            this.adapter = adapter
        }
    }

    override fun initData() {}

    override fun setPresenter(presenter: DialBgPresenter) {
        this.presenter = presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release what it holds once the screen is gone.
        presenter.onDestroy()
    }

    companion object {
        @JvmField
        val REQUEST_CODE = 0
    }
}
