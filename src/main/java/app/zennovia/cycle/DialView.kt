package app.zennovia.cycle

import app.mvp.MvpView
import com.dradanor.orunningplus.bean.DialFitCloudBean
import com.dradanor.orunningplus.bean.LocalDialBean

interface DialView : MvpView {
    fun showCloudDial(first: DialFitCloudBean)
    /**
     * The local dial list may be null, so implementations must handle null.
     */
    fun showLocalDials(first: List<LocalDialBean>?)
    fun showNoData()
}
