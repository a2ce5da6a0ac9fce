package com.dradanor.orunningplus.function.main.sport

import android.widget.PopupWindow
import android.widget.TextView
import app.agps.ViewIds
import app.sport.click.PopupDismissListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.reflexactive.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The History tab: the sport records of a month, filtered by sport mode. Holds the month, the page
 * and the mode that its listeners (app.sport.click) read and set, and the mode picker's popup.
 */
class SportFragment : BaseFragment() {

    companion object {
        /** Read by the listeners; carries no state. */
        @JvmField val TAG = 0
    }

    /** A day of the month whose records are shown. */
    @JvmField var selectedDate: Date = Date()
    /** The page of records loaded so far. */
    @JvmField var page = 0
    /** The sport mode shown (0 = all). */
    @JvmField var currentModelType = 0
    /** The sport-mode picker. */
    lateinit var modePopup: PopupWindow

    override fun getLayoutId() = R.layout.fragment_sport

    override fun initView() {
        modePopup = PopupWindow(requireContext())
        modePopup.setOnDismissListener(PopupDismissListener.INSTANCE)
    }

    override fun initData() {
        view?.findViewById<TextView>(ViewIds.tv_date_str)?.text =
            SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(selectedDate)
    }
}
