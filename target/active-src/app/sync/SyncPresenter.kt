package app.sync

import app.mvp.Presenter

interface SyncPresenter : Presenter<SyncView> {
    /**
     * Implementations tell the attached SyncView through onSyncComplete when the copy finishes.
     */
    fun migrateData()
}
