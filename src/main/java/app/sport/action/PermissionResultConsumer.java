/*
 * Handles each Permission emitted by an RxPermissions request from the start-sport fragment.
 * Denials are only logged, split by whether the user chose "don't ask again". A granted
 * fine-location permission launches GpsSportActivity with the fragment's current sport model. Any
 * other granted permission is only logged.
 */
package app.sport.action;

import android.content.Intent;

import com.dradanor.orunningplus.function.main.startSport.GpsSportActivity;
import com.dradanor.orunningplus.function.main.startSport.StartSportFragment;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.Objects;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import io.reactivex.functions.Consumer;

public final class PermissionResultConsumer implements Consumer<Permission> {

    public PermissionResultConsumer(StartSportFragment startSportFragment) {
        this.fragment = startSportFragment;
    }

    @Override
    public final void accept(Permission permission) {
        Boolean granted = permission == null ? null : permission.granted;
        // A null Permission leaves granted null, so this throws NullPointerException before any
        // branch runs.
        Objects.requireNonNull(granted);
        if (!granted) {
            // True means the user denied without choosing "don't ask again", so a later request
            // can prompt again; false means the system will no longer ask.
            if (permission.shouldShowRequestPermissionRationale) {
                AppLogger.Logger logger = AppLogger.Logger;
                AppHelpers.appendStringAndLog(
                        AppHelpers.newBuilderWithString("用户拒绝了该权限，没有选中『不再询问』  "), permission.name, logger);
                return;
            } else {
                AppLogger.Logger logger = AppLogger.Logger;
                AppHelpers.appendStringAndLog(
                        AppHelpers.newBuilderWithString("用户拒绝了该权限，并且选中『不再询问』"), permission.name, logger);
                return;
            }
        }
        AppLogger.Logger logger = AppLogger.Logger;
        AppHelpers.appendStringAndLog(AppHelpers.newBuilderWithString("用户已经同意该权限:"), permission.name, logger);
        if ("android.permission.ACCESS_FINE_LOCATION".equals(permission.name)) {
            Intent intent = new Intent(fragment.getActivity(), GpsSportActivity.class);
            // Model 100 is rewritten to 2 on the fragment itself, so the change persists for later
            // launches, not only for this Intent.
            if (fragment.sportModel == 100) {
                fragment.sportModel = 2;
            }
            // The int sport model travels under the extra key "model".
            intent.putExtra("model", fragment.sportModel);
            fragment.startActivity(intent);
        }
    }

    public final StartSportFragment fragment;
}
