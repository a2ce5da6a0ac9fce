/*
 * Opens the reminder editor for a tapped list item, but only while the fragment is in edit mode;
 * other taps do nothing.
 */
package app.ui.remind

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dradanor.orunningplus.bean.RemindBean
import com.dradanor.orunningplus.function.main.remind.AddRemindActivity
import com.dradanor.orunningplus.function.main.remind.RemindFragment

class RemindItemClickListener2(private val fragment: RemindFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (fragment.isEditMode) {
            val intent = Intent(fragment.activity, AddRemindActivity::class.java)
            // The tapped item is passed under the key "remind"; an item that is not a RemindBean
            // makes the cast throw.
            intent.putExtra("remind", adapter.data[position] as RemindBean)
            fragment.startActivity(intent)
        }
    }
}
