/*
 * Keeps the adapter's checkedItems in step with check boxes. The button's tag holds an Int key,
 * which is stored as true when checked and deleted when unchecked.
 */
package app.contact

import android.widget.CompoundButton
import com.dradanor.orunningplus.function.contact.ContactActivity

class ContactCheckListener(val owner: ContactActivity.ContactAdapter) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val mid = buttonView!!.getTag() as Int
        if (isChecked) {
            owner.checkedItems.put(mid, true)
        } else {
            owner.checkedItems.delete(mid)
        }
    }
}
