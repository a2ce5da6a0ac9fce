/*
 * Wires `tv_connect_success` to a listener given this fragment. REQUEST_CODE 15 equals this page's
 * position in the onboarding pager.
 */
package com.dradanor.orunningplus.function.welcome.connect

import app.welcome.connect.ConnectSuccessMainListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.welcome.click
import com.dradanor.reflexactive.R

/** Onboarding page: the watch is connected; Done opens the main screen. */
class ConnectSuccessFragment : BaseFragment() {

    companion object {
        const val REQUEST_CODE = 15
    }

    override fun getLayoutId() = R.layout.fragment_connect_success

    override fun initView() {
        click(R.id.tv_connect_success, ConnectSuccessMainListener(this))
    }

    override fun initData() {}
}
