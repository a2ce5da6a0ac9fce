/*
 * On click, builds and shows a single-column options picker that lists three automatic-sync
 * periods, titled from a string resource and coloured with the activity's title, icon and
 * background colours. The chosen index goes to a DriveOptionsSelectListener bound to the same
 * activity, which forwards it as the sync day type. The order of the period strings built here is
 * therefore what gives each index its meaning.
 */
package app.drive.sync;

import android.view.View;
import android.view.ViewGroup;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.googleDrive.GoogleDirveActivity;
import com.dradanor.orunningplus.view.PickerView.builder.OptionsPickerBuilder;
import com.dradanor.reflexactive.R;

import java.util.List;

import app.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class DriveBackupPickerClickListener implements View.OnClickListener {
    public final GoogleDirveActivity activity;

    public DriveBackupPickerClickListener(GoogleDirveActivity googleDirveActivity) {
        this.activity = googleDirveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GoogleDirveActivity googleDirveActivity = this.activity;
        int requestCode = GoogleDirveActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(googleDirveActivity, "this$0");
        OSportApplciation.Companion companion = OSportApplciation.Companion;
        String stringResource = AppHelpers.getStringResource(companion, R.string.drive_automatic_title, "getContext().resources.getString(id)");
        // Order matters: index 0 is the 3-day entry, 1 the 7-day entry and 2 the 30-day entry, and
        // the select listener forwards that index unchanged. Reordering this list changes the
        // stored setting for the same tap.
        List periods = kotlin.collections.ArraysKt.asList(new String[]{AppHelpers.getStringResource(companion, R.string.drice_every_3_days, "getContext().resources.getString(id)"), AppHelpers.getStringResource(companion, R.string.drice_every_7_days, "getContext().resources.getString(id)"), AppHelpers.getStringResource(companion, R.string.drice_every_30_days, "getContext().resources.getString(id)")});
        // setSelectOptions(0) opens the picker on the first period every time, not on any earlier
        // choice. The picker is attached to the activity's content view, and cyclic scrolling is
        // off for all three wheels.
        AppHelpers.showOptionsPicker(new OptionsPickerBuilder(googleDirveActivity, new DriveOptionsSelectListener(googleDirveActivity)).setTitleColor(googleDirveActivity.titleColor).setSubmitColor(googleDirveActivity.getIconColor()).setCancelColor(googleDirveActivity.getIconColor()).setTitleText(stringResource).setDecorView((ViewGroup) googleDirveActivity.getWindow().getDecorView().findViewById(android.R.id.content)).setSelectOptions(0).setCyclic(false, false, false).setSubmitText(googleDirveActivity.getString(R.string.ok)).setCancelText(googleDirveActivity.getString(R.string.button_cancel)).setLabels(null, null, null).setTitleBgColor(googleDirveActivity.titleBgColor), googleDirveActivity.titleBgColor, periods, null, null);
    }
}
