/*
 * Click handler that calls showPage(5) on the fragment's activity when that activity is a
 * CustomDialActivity, and is ignored otherwise.
 */
package app.dial.custom2

import android.view.View
import com.dradanor.orunningplus.function.dialNewDesign.CustomDialActivity
import com.dradanor.orunningplus.function.dialNewDesign.PointerFragment

class PointerFragmentClickListener(private val fragment: PointerFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.getActivity() is CustomDialActivity) {
            (fragment.getActivity() as CustomDialActivity).showPage(5)
        }
    }
}
