/*
 * Receives each date change from the date selector view and hands the new date straight to the
 * fragment's selectDate.
 */
package app.drareza.listeners

import app.device.DeviceRepository
import com.dradanor.orunningplus.function.main.icMiraRio.IcMiraRioFragment
import com.dradanor.orunningplus.view.DateView.DateSelectView
import java.util.Date

class DateChangeListener(private val fragment: IcMiraRioFragment) : DateSelectView.onDateChageListener {
    override fun OnChage(date: Date) {
        fragment.selectDate(date)
        DeviceRepository.getInstance().deviceInfo.bleAddress
    }
}
