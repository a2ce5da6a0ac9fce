/*
 * Click handler that starts data migration by calling migrateData on the owning activity's
 * presenter.
 */
package app.sync;

import android.view.View;

import com.dradanor.orunningplus.function.dataMigration.DataMigrationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DataMigrationClickListener implements View.OnClickListener {
    public final DataMigrationActivity activity;

    public DataMigrationClickListener(DataMigrationActivity dataMigrationActivity) {
        this.activity = dataMigrationActivity;
    }

    @Override
    public final void onClick(View view) {
        DataMigrationActivity dataMigrationActivity = this.activity;
        // Kotlin null check on the captured activity; a null activity throws here before the
        // presenter is read.
        Intrinsics.checkNotNullParameter(dataMigrationActivity, "this$0");
        SyncPresenter syncPresenter = dataMigrationActivity.mPresenter;
        if (syncPresenter != null) {
            syncPresenter.migrateData();
        } else {
            // Fires when the activity's late-initialized mPresenter has not been set yet and
            // throws Kotlin's uninitialized-property exception, so the throw null on the next line
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }
    }
}
