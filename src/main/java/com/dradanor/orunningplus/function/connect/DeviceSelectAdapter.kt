package com.dradanor.orunningplus.function.connect

import app.connect.ExpandToggleClickListener
import app.connect.model.ExpandableDeviceItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dradanor.reflexactive.R
import kotlin.jvm.internal.Ref

/**
 * The device-type list: group rows (ExpandableDeviceItem, type 0) that open and close on a tap
 * (ExpandToggleClickListener) and title rows (DeviceTitleItem, type 1). Its screen sets
 * DeviceSelectListener as the item click listener.
 */
class DeviceSelectAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_device_select_group)
        addItemType(1, R.layout.item_device_select_title)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        if (item is ExpandableDeviceItem) {
            val titleItem = Ref.ObjectRef<ExpandableDeviceItem>()
            titleItem.element = item
            helper.itemView.setOnClickListener(ExpandToggleClickListener(helper, titleItem, this))
        }
    }
}
