/*
 * Opens this app's page in the system application settings when the permission library asks to
 * forward the user there for denied permissions. The scope and denied list are only null-checked;
 * neither shapes the intent. The diagnostics activity passed in at construction launches the
 * screen.
 */
package app.diagnostics.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingActivity;

import app.helpers.AppHelpers;
import app.util.AppHelper;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAppSettingsCallback implements com.permissionx.guolindev.callback.ForwardToSettingsCallback {
  public final DiagnosticsSettingActivity activity;



  @Override public final void onForwardToSettings(ForwardScope scope, List list) {
    Activity activity = this.activity;
    int requestCode = DiagnosticsSettingActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Intrinsics.checkNotNullParameter(scope, "scope");
    Intrinsics.checkNotNullParameter(list, "deniedList");
    Intent intent = new Intent();
    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
    // The data URI is "package:" followed by the package name taken from the application context,
    // which tells the details-settings action which app's page to show.
    intent.setData(Uri.parse(AppHelpers.newBuilderWithString("package:")
        .append(AppHelper.Companion.getPackageName2(OSportApplciation.getContext()))
        .toString()));
    // A plain startActivity with no request code, so no result comes back to the activity when the
    // user returns from settings.
    activity.startActivity(intent);
  }





  public OpenAppSettingsCallback(DiagnosticsSettingActivity diagnosticsSettingActivity) {
    this.activity = diagnosticsSettingActivity;
  }



}
