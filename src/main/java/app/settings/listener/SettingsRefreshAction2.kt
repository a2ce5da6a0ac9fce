/*
 * Callback object that behaves the same as SettingsRefreshAction and refreshes the fragment's
 * settings.
 */
package app.settings.listener

import com.dradanor.orunningplus.function.main.settings.SettingsFragment

internal class SettingsRefreshAction2
constructor(val settingsFragment: SettingsFragment) : () -> Unit {
    override fun invoke() {
        this.settingsFragment.refreshSettings()
    }
}
