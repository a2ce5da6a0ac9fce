package app.health.ecg.mvp

import app.mvp.Presenter
import java.util.Date

/**
 * Loads one day's ECG records into an EcgView.
 */
interface EcgPresenter : Presenter<EcgView> {
    /**
     * 以日期为key
     * @param date 选择的日期
     */
    fun loadEcgData(date: Date )
}
