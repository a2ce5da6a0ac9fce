/*
 * The view contract that receives the ECG records loaded for display.
 */
package app.health.ecg.mvp

import app.mvp.MvpView
import com.dradanor.orunningplus.bean.ECGBean

interface EcgView : MvpView {

    fun showEcgList(list: List<ECGBean>)


}
