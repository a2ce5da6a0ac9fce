/*
 * Stores the year picked on the birthday wheel in the fragment by parsing the entry of yearsData
 * at the selected index as a number.
 */
package app.welcome.listener

import com.dradanor.orunningplus.function.welcome.BirthdayFragment
import com.dradanor.orunningplus.view.WheelView.listener.OnItemSelectedListener

class BirthdayYearListener(val fragment: BirthdayFragment, val yearsData: MutableList<String>) : OnItemSelectedListener {
    override fun onItemSelected(index: Int) {
        fragment.year = yearsData[index]?.toInt() ?: 1996
    }
}
