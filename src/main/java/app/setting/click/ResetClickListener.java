/*
 * Handles a click on the reset setting by showing a confirmation dialog that the settings activity
 * builds from the reset title and message strings. The activity colours the dialog first, and its
 * bottom-button clicks go to a ResetDialogListener that is given the dialog itself.
 */
package app.setting.click;

import android.view.View;

import com.dradanor.orunningplus.function.general.SettingGeneralActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

public final class ResetClickListener implements View.OnClickListener {

    public final SettingGeneralActivity activity;

    public ResetClickListener(SettingGeneralActivity settingGeneralActivity) {
        this.activity = settingGeneralActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingGeneralActivity activity = this.activity;

        String title = activity.getString(R.string.settings_reset);
        String mMessage = activity.getString(R.string.reset_dialog_message);

        CommonDialog createDialog = activity.getDialog(activity,title,mMessage);

        activity.setDiologColor(createDialog);

        createDialog.setOnClickBottomListener(new ResetDialogListener(createDialog));
        createDialog.show();
    }
}
