/*
 * Passes a switch toggle to the setting item's function, cast to a Boolean callback; items with no
 * function ignore toggles.
 */
package app.settings.listener

import com.dradanor.orunningplus.bean.SettingItem
import com.suke.widget.SwitchButton

internal class SwitchListener
constructor(val settingItem: SettingItem) : SwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        if (this.settingItem.function != null) {
            (this.settingItem.function as Function1<Boolean, Unit>).invoke(isChecked)
        }
    }
}
