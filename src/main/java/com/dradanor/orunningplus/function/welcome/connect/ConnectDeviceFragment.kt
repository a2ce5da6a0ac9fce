package com.dradanor.orunningplus.function.welcome.connect

import app.device.DeviceRepository
import app.welcome.connect.ConnectDeviceClickListener
import app.welcome.connect.ConnectDeviceMainListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.function.welcome.click
import com.dradanor.reflexactive.R

/**
 * Onboarding page: connect a watch (ConnectActivity) or go on to the main screen without one.
 * Back from ConnectActivity with a bound watch, the pager moves on to the success page.
 */
class ConnectDeviceFragment : BaseFragment() {

    companion object {
        const val REQUEST_CODE = 14
    }

    override fun getLayoutId() = R.layout.fragment_connect_device

    override fun initView() {
        click(R.id.ll_connect, ConnectDeviceClickListener(this))
        click(R.id.tv_welcome_connect_notdevice, ConnectDeviceMainListener(this))
    }

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        if (DeviceRepository.getInstance().deviceInfo.isBind) showWelecomNext()
    }
}
