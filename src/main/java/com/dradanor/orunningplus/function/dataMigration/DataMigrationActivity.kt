package com.dradanor.orunningplus.function.dataMigration

import android.view.View
import app.sync.DataMigrationClickListener
import app.sync.SyncPresenter
import app.sync.SyncPresenterImpl
import app.sync.SyncView
import com.dradanor.orunningplus.base.BaseActivity
import com.dradanor.reflexactive.R

/**
 * Copies the old greenDAO health data into the current store: its button runs
 * SyncPresenter.migrateData, and the screen closes when the copy is done.
 */
class DataMigrationActivity : BaseActivity(), SyncView {

    lateinit var mPresenter: SyncPresenter

    override fun getLayoutId(): Int = R.layout.activity_data_migration

    override fun initView() {
        findViewById<View>(R.id.btn_data_migration).setOnClickListener(DataMigrationClickListener(this))
    }

    override fun initData() {
        mPresenter = SyncPresenterImpl()
        mPresenter.attachView(this)
    }

    override fun onSyncComplete() {
        showToast(R.string.data_migration_complete)
        finish()
    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }
}
