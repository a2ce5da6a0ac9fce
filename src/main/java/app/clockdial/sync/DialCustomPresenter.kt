/*
 * Contract for the custom-dial screen: the saved dial models and the screen type.
 */
package app.clockdial.sync

import app.agps.BasePresenter
import com.dradanor.orunningplus.bean.ZdDialModel

interface DialCustomPresenter : BasePresenter {

    fun getDialList(): List<ZdDialModel>

    fun getScreenType(): Int
}
