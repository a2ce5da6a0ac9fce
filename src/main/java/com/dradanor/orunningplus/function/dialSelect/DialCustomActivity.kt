package com.dradanor.orunningplus.function.dialSelect

import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clockdial.sync.DialCustomClickListener
import app.clockdial.sync.DialCustomClockFaceClickListener
import app.clockdial.sync.DialCustomItemClickListener
import app.clockdial.sync.DialCustomNoOpItemClickListener
import app.clockdial.sync.DialCustomPresenter
import app.clockdial.sync.DialCustomPresenterImpl
import app.clockdial.sync.DialCustomView2
import app.util.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.ZdDialModel
import com.dradanor.reflexactive.R

/**
 * The custom dials saved for the connected watch: each with its preview, "Delete" (after a
 * confirmation) and "Edit" (the dial editor); "Design" adds a new one, "Watch faces" opens the
 * market.
 */
class DialCustomActivity : BaseActivity(), DialCustomView2 {

    /** How the watch's dials are designed: by its screen type, as it reported it. */
    class DialConfig(val dialMode: Int)

    /** The rows shown; the adapter's data. */
    @JvmField var itemDialList: List<ZdDialModel> = ArrayList()
    @JvmField var adapter: BaseQuickAdapter<ZdDialModel, BaseViewHolder>? = null

    private lateinit var presenter: DialCustomPresenter

    override fun getLayoutId() = R.layout.activity_dial_custom

    override fun initView() {
        initToolbar(getString(R.string.dial_custom_title), true)
        DialCustomPresenterImpl(this)
        adapter = object : BaseQuickAdapter<ZdDialModel, BaseViewHolder>(R.layout.item_dial_bg_custom, ArrayList()) {
            override fun convert(helper: BaseViewHolder, item: ZdDialModel) {
                helper.setText(R.id.tv_dial_custom_describe, java.lang.Long.toHexString(item.dialId).uppercase())
                helper.addOnClickListener(R.id.tv_dial_bg_custom_item_delete, R.id.tv_dial_bg_custom_item_edit)
                val preview = helper.getView<ImageView>(R.id.img_dial_bg_item_custom_icon)
                if (!item.previewImgPath.isNullOrEmpty()) ImageLoader().loadImage(this@DialCustomActivity, item.previewImgPath, preview)
                else preview.setImageDrawable(null)
            }
        }.apply {
            setOnItemChildClickListener(DialCustomItemClickListener(this@DialCustomActivity))
            setOnItemClickListener(DialCustomNoOpItemClickListener.INSTANCE)
            bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_dial_custom).apply { layoutManager = LinearLayoutManager(context) })
        }
        findViewById<android.view.View>(R.id.ll_dial_custom_design).setOnClickListener(DialCustomClickListener(this))
        findViewById<android.view.View>(R.id.ll_dial_custom_gallery).setOnClickListener(DialCustomClockFaceClickListener(this))
    }

    override fun initData() {}

    /** The list again each time the screen shows (an edit or a new dial may have been saved). */
    override fun onResume() {
        super.onResume()
        itemDialList = presenter.getDialList()
        adapter?.setNewData(itemDialList)
    }

    override fun setPresenter(presenter: DialCustomPresenter) {
        this.presenter = presenter
    }

    fun getPresenter() = presenter

    fun getDialConfig() = DialConfig(presenter.getScreenType())
}
