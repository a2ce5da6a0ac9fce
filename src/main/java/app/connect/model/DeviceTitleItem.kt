/*
 * List entry that always reports item type 1 to a multi-type adapter.
 */
package app.connect.model

class DeviceTitleItem : com.chad.library.adapter.base.entity.MultiItemEntity {
    override fun getItemType(): Int = 1
}
