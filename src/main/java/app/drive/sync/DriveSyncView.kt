/*
 * Screen operations that the sync presenter calls to show the account, last sync time, switch
 * state, interval label, toasts and cleared data.
 */
package app.drive.sync

import app.agps.BaseView

interface DriveSyncView : BaseView<DriveSyncPresenter> {
    fun setAccountName(name: String)

    fun setLastSyncText(text: String)

    fun setSyncEnabled(enabled: Boolean)

    fun setSyncDayText(text: String)

    fun refreshView()

    fun onSyncDataCleared()

    fun showToast(s: String?)
}
