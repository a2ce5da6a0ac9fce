package com.dradanor.orunningplus.function.details.sportDetails

import app.event.MessageEvent
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.orunningplus.bean.DataColorBean
import com.dradanor.orunningplus.bean.SportBean
import com.dradanor.reflexactive.R
import com.google.android.gms.maps.GoogleMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A sport record's details. The lists that open it post the record first as the sticky
 * MessageEvent "SPORT_DATE"; its listeners read the record, the route map, the theme colours and
 * the detail panel (ll_detail) and record image (iv_imageView) that a share captures.
 */
class SportDetailsActivity : BaseActivity() {

    /** The record shown, from the "SPORT_DATE" event; null until it arrives. */
    @JvmField var sportBean: SportBean? = null

    /** The route map once one is shown; null otherwise. */
    @JvmField var googleMap: GoogleMap? = null

    /** The colour theme applied to the screen; null for the default look. */
    var themeColor: DataColorBean? = null

    override fun getLayoutId() = R.layout.activity_sport_details

    override fun initView() {}

    override fun initData() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(sticky = true)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageType == "SPORT_DATE") sportBean = event.message as? SportBean
    }
}
