/*
 * Logs the outcome of a permission request under the "Permission" tag: one fixed line when every
 * permission was granted, otherwise the denied list. It holds no state, so the single shared
 * INSTANCE serves every request.
 */
package app.diagnostics.ui;

import com.dradanor.orunningplus.function.diagnosticsSetting.DiagnosticsSettingActivity;

import app.util.AppLogger;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultLogger implements com.permissionx.guolindev.callback.RequestCallback {
  public static final PermissionResultLogger INSTANCE = new PermissionResultLogger();

  @Override public final void onResult(boolean allGranted, List grantedList, List deniedList) {
    int requestCode = DiagnosticsSettingActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(grantedList, "grantedList");
    Intrinsics.checkNotNullParameter(deniedList, "deniedList");
    if (allGranted) {
      AppLogger.Logger.log("Permission", "All permissions are granted");
    } else {
      // The list's own toString is concatenated, so for a standard list the log reads like "[a,
      // b]".
      AppLogger.Logger.log("Permission", "These permissions are denied: " + deniedList);
    }
  }
}
