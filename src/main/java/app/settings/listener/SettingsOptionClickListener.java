/*
 * Click handler that wraps its SettingsFragment in a new SettingsOptionTask and passes it to the
 * fragment's performAction, so a fresh task is built on every click.
 */
package app.settings.listener;

import android.view.View;

import com.dradanor.orunningplus.function.main.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsOptionClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsOptionClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        int tag = SettingsFragment.TAG;
        // A null fragment throws NullPointerException here, before any task is created.
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        settingsFragment.performAction(new SettingsOptionTask(settingsFragment));
    }
}
