/*
 * One row of the Today list: itemType selects the adapter layout and the click target, while
 * itemData holds that row's bean, cast by type on click.
 */
package app.zennovia.cycle

import app.helpers.AppHelpers
import com.chad.library.adapter.base.entity.MultiItemEntity

class TodayData(
    @JvmField val itemType: Int,
    @JvmField var itemData: Any?
) : MultiItemEntity {
    override fun getItemType(): Int {
        return itemType
    }

    override fun toString(): String {
        // The leading newline prints each row on its own line when a list is logged.
        return AppHelpers.newBuilderWithString("\nTodayData(itemType=").append(itemType).append(", itemData=").append(itemData).append(')').toString()
    }
}
