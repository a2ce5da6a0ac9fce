/*
 * Reads the stored profile and splits its blood-pressure text at "/". It takes the two parts as
 * the starting entries only when exactly two come out. It then shows a 70–200 systolic wheel and a
 * 40–130 diastolic wheel at those entries, each with a listener given this fragment and that
 * wheel's list.
 */
package com.dradanor.orunningplus.function.welcome

import app.device.DeviceRepository
import app.welcome.listener.BloodPressurePreviousClickListener
import app.welcome.listener.BloodPressureSaveClickListener
import app.welcome.listener.BloodpressurePrimaryListener
import app.welcome.listener.BloodpressureSecondaryListener
import com.dradanor.orunningplus.base.BaseFragment
import com.dradanor.orunningplus.bean.UserInfo
import com.dradanor.reflexactive.R

/** Onboarding page: usual blood pressure, systolic (`primary`) and diastolic (`secondary`) in mmHg. */
class BloodpressureFragment : BaseFragment() {

    /**
     * Kept as entry text so that indexOf can find them directly in the wheel lists.
     */
    @JvmField var primary = "120"
    @JvmField var secondary = "80"
    @JvmField var userInfo = UserInfo()

    override fun getLayoutId() = R.layout.fragment_bloodpressure

    override fun initView() {
        userInfo = DeviceRepository.getInstance().userInfo
        // "125/85" gives "125" and "85"; "125" alone or "1/2/3" leaves the defaults.
        userInfo.bloodPressure?.split("/")?.takeIf { it.size == 2 }?.let {
            primary = it[0]
            secondary = it[1]
        }
        val systolic = entries(70..200)
        val diastolic = entries(40..130)
        // A value outside the list, such as "65", gives -1 from indexOf, which is raised to 0, the
        // entry "70".
        wheel(R.id.wv_one).show(systolic, BloodpressurePrimaryListener(this, systolic), systolic.indexOf(primary).coerceAtLeast(0))
        wheel(R.id.wv_two).show(diastolic, BloodpressureSecondaryListener(this, diastolic), diastolic.indexOf(secondary).coerceAtLeast(0))
        click(R.id.iv_next, BloodPressureSaveClickListener(this))
        click(R.id.iv_previous, BloodPressurePreviousClickListener(this))
    }

    override fun initData() {}
}
