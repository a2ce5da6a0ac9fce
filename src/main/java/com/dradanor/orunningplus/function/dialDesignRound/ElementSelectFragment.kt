package com.dradanor.orunningplus.function.dialDesignRound

import app.dial.design2.ElementScaleSelectListener
import app.dial.design2.ElementSelectClickListener
import com.dradanor.orunningplus.function.dialDesign.DialScaleAdapter

/** All elements on one page (the main page's elements without its tabs), with their colour. */
class ElementSelectFragment : MainFragment() {
    override fun elementTap() = ElementSelectClickListener(this)

    override fun colorTap(colors: DialScaleAdapter) = ElementScaleSelectListener(itemColorList, colors, this)

    override fun initTabs() {}
}
