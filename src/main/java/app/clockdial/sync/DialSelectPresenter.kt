/*
 * Contract for the dial selection screen: loading fixed and prefab dials, selecting a dial, and
 * building and reconciling list items.
 */
package app.clockdial.sync

import app.agps.BasePresenter

interface DialSelectPresenter : BasePresenter {

    fun loadFixedDials()

    fun selectDial(dialId: Long)
    fun loadPrefabDials(success : (position: Int) -> Unit)

    fun getDialItems(): List<ItemDialSelect>

    fun findChangedItem(list: List<ItemDialSelect>): ItemDialSelect?
}
