package app.sync

import app.mvp.MvpView

interface SyncView : MvpView {
    /**
     * Called at the end of migrateData, on whatever thread ran that call.
     */
    fun onSyncComplete()
}
