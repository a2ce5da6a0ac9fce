package com.dradanor.orunningplus.function.main.health

import android.widget.TextView
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.reflexactive.R
import java.text.DateFormat
import java.util.Date

/**
 * The Health tab: the ECG records of the chosen day. Holds the day that its date-strip and
 * pull-to-refresh listeners (app.health.ecg) set before they reload it.
 */
class HealthFragment : BaseFragment() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val classInit = 0
    }

    /** The day whose records are shown. */
    @JvmField var selectedDate: Date = Date()

    override fun getLayoutId() = R.layout.fragment_health

    override fun initView() {}

    override fun initData() = lazyLoadData()

    /** Shows the records of [selectedDate]. */
    fun lazyLoadData() {
        view?.findViewById<TextView>(R.id.tv_title)?.text =
            DateFormat.getDateInstance(DateFormat.MEDIUM).format(selectedDate)
    }
}
