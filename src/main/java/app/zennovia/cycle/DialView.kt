/*
 * View contract for dials: cloud dials, the nullable local dial list, or a load error.
 */
package app.zennovia.cycle

import app.mvp.MvpView
import com.dradanor.orunningplus.bean.DialFitCloudBean
import com.dradanor.orunningplus.bean.LocalDialBean

interface DialView : MvpView {
    fun showFitCloudDials(first: DialFitCloudBean)
    fun showDialList(first: List<LocalDialBean>?)
    fun showLoadError()
}
