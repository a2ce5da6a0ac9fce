/*
 * List entry of item type 0 at level 1 that has no sub-items. Its expanded flag is read and
 * written through isExpanded and setExpanded, and @JvmField also exposes it to Java directly.
 */
package app.connect.model

class ExpandableDeviceItem : com.chad.library.adapter.base.entity.MultiItemEntity, com.chad.library.adapter.base.entity.IExpandable<Any?> {

    override fun getLevel(): Int {
        return 1
    }

    override fun getItemType(): Int {
        return 0
    }

    override fun getSubItems(): List<*>? {
        return null
    }

    @JvmField
    var expanded: Boolean = false

    override fun isExpanded(): Boolean {
        return expanded
    }

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
