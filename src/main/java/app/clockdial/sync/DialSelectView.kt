/*
 * View contract for the dial selection screen, which receives prefab dial beans and local dial
 * beans; either list may be null.
 */
package app.clockdial.sync

import app.agps.BaseView
import com.dradanor.orunningplus.bean.LocalDialBean
import com.dradanor.orunningplus.bean.PrefabDialBean

interface DialSelectView : BaseView<DialSelectPresenter> {


    /**
     * 展示预置表盘数据
     */
    fun setPrefabDialList(list: List<PrefabDialBean>?)


    /**
     * 展示表盘本地相关数据
     */
    fun setMassiveDialList(list: List<LocalDialBean>?)
}
