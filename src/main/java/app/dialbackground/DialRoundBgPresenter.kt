/*
 * Supplies the twelve round dial background icons as mipmap resource IDs and registers itself with
 * its view on construction.
 */
package app.dialbackground

import com.dradanor.orunningplus.function.dialBg.DialBgActivity
import com.dradanor.reflexactive.R

class DialRoundBgPresenter(private val view: DialBgView) : DialBgPresenter {

    /**
     * The view must be a DialBgActivity or the cast throws ClassCastException; no separate
     * setPresenter call is needed.
     */
    init {
        (view as DialBgActivity).setPresenter(this)
    }

    override fun onDestroy() {
    }

    /**
     * Builds a new list on every call, so index 0 is dial_round_bg_icon1 and index 11 is icon12.
     */
    override fun getBgIcons(): List<Int> {
        val bgIcons = ArrayList<Int>()
        bgIcons.add(R.mipmap.dial_round_bg_icon1)
        bgIcons.add(R.mipmap.dial_round_bg_icon2)
        bgIcons.add(R.mipmap.dial_round_bg_icon3)
        bgIcons.add(R.mipmap.dial_round_bg_icon4)
        bgIcons.add(R.mipmap.dial_round_bg_icon5)
        bgIcons.add(R.mipmap.dial_round_bg_icon6)
        bgIcons.add(R.mipmap.dial_round_bg_icon7)
        bgIcons.add(R.mipmap.dial_round_bg_icon8)
        bgIcons.add(R.mipmap.dial_round_bg_icon9)
        bgIcons.add(R.mipmap.dial_round_bg_icon10)
        bgIcons.add(R.mipmap.dial_round_bg_icon11)
        bgIcons.add(R.mipmap.dial_round_bg_icon12)
        return bgIcons
    }

}
