/*
 * Handles the FAQ dialog's buttons: OK opens the FAQ page in a WebViewActivity and then dismisses,
 * while cancel only dismisses.
 */
package app.settings.listener

import android.content.Intent
import com.dradanor.orunningplus.OSportApplciation
import com.dradanor.orunningplus.function.main.settings.SettingsFragment
import com.dradanor.orunningplus.function.web.WebViewActivity
import com.dradanor.orunningplus.view.CommonDialog
import com.dradanor.reflexactive.R
import app.constants.AppConfig
import app.util.AppHelper

internal class FaqDialogListener(
    val dialog: CommonDialog,
    val f: SettingsFragment
    ) : CommonDialog.OnClickBottomListener {
    override fun onCancelClick() {
        this.dialog.dismiss()
    }

    override fun onOkClick() {
        // The intent carries the URL under AppConfig.urlKey and a title under
        // activity_action_title.
        Intent(this.f.getContext(), WebViewActivity::class.java).also {
            it.putExtra(AppConfig.urlKey, AppHelper.getFaqUrl())
            // The title comes from the application context's resources, while the intent is built
            // from the fragment's context.
            it.putExtra("activity_action_title", OSportApplciation.getContext().resources.getString(R.string.faq))
            this.f.startActivity(it)
        }
        this.dialog.dismiss()
    }
}
