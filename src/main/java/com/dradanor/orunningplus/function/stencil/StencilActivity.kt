/*
 * Shows the dial scales of PointerFragment.SCALES as a three-column grid of numbered templates,
 * and holds the stencil presenter for the screen's lifetime. The presenter field is filled only
 * through setPresenter, and attachPresenter forwards to it. onDestroy passes the end of the screen
 * on to the presenter.
 */
package com.dradanor.orunningplus.function.stencil

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dial.design.DialScaleItem
import app.dial.stencil.StencilPresenter
import app.dial.stencil.StencilPresenterImpl
import app.dial.stencil.StencilView
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter
import com.dradanor.orunningplus.function.dialNewDesign.PointerFragment
import com.dradanor.reflexactive.R

/** The dial templates (stencils): the scales a designed dial starts from, shown in a grid. */
class StencilActivity : BaseActivity(), StencilView {
    private lateinit var presenter: StencilPresenter

    override fun getLayoutId() = R.layout.activity_dial_bg

    override fun initView() {
        initToolbar(getString(R.string.dial_stencil_title), true)
        // The new presenter is not stored here; the field is set only when setPresenter is called.
        StencilPresenterImpl(this)
        // Each scale becomes an unselected item whose index is its place in SCALES.
        val templates = PointerFragment.SCALES.mapIndexed { i, res -> DialScaleItem(false, i, R.mipmap.dial_design_scale_item_bg, R.mipmap.dial_design_scale_item_select, res) }
        findViewById<RecyclerView>(R.id.rv_dial_bg_presets).apply {
            layoutManager = GridLayoutManager(context, 3)
            // Labels are 1-based: the item at index 0 shows as template 1.
            adapter = DialScaleAdapter(templates) { getString(R.string.dial_stencil_n, it + 1) }
        }
    }

    override fun initData() {}

    fun attachPresenter(presenter: StencilPresenter) = setPresenter(presenter)

    override fun setPresenter(presenter: StencilPresenter) {
        this.presenter = presenter
    }

    override fun onDestroy() {
        super.onDestroy()
        // presenter is lateinit, so setPresenter must have run before the screen is destroyed, or
        // this read throws.
        presenter.onDestroy()
    }
}
