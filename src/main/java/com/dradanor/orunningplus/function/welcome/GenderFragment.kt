/*
 * Loads the profile and wires the two gender icons to their click listeners. It then calls the
 * matching listener once by hand, so the stored gender is marked when the page opens: 0 picks
 * female, any other value picks male.
 */
package com.dradanor.orunningplus.function.welcome

import app.device.DeviceRepository
import app.welcome.listener.GenderFemaleClickListener
import app.welcome.listener.GenderMaleClickListener
import app.welcome.listener.GenderPreviousClickListener
import app.welcome.listener.GenderSaveClickListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.reflexactive.R

/** Onboarding page: gender (0 female, 1 male), marked by the two icons and saved by Next. */
class GenderFragment : BaseFragment() {

    /**
     * Default gender is male (1).
     */
    @JvmField var gender = 1
    @JvmField var userInfo = UserInfo()

    override fun getLayoutId() = R.layout.fragment_gender

    override fun initView() {
        userInfo = DeviceRepository.getInstance().userInfo
        // Kept in locals so the same instances serve the icons and also mark the starting choice
        // below.
        val female = GenderFemaleClickListener(this)
        val male = GenderMaleClickListener(this)
        click(R.id.iv_female, female)
        click(R.id.iv_mail, male)
        (if (userInfo.gender == 0) female else male).onClick(requireView())
        click(R.id.iv_next, GenderSaveClickListener(this))
        click(R.id.iv_previous, GenderPreviousClickListener(this))
    }

    override fun initData() {}
}
