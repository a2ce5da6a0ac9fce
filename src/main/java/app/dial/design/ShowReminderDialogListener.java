/*
 * On click, builds and shows a confirmation dialog for pushing a watch face. The title and message
 * come from the reminder and push-watchface strings, with cancel and OK labels. All text is read
 * from application context resources, and the activity styles the dialog. Button clicks go to a
 * DialDesignClickListener that receives both the dialog holder and the activity.
 */
package app.dial.design;

import android.view.View;

import com.dradanor.orunningplus.OSportApplciation;
import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity;
import com.dradanor.orunningplus.view.CommonDialog;
import com.dradanor.reflexactive.R;

import app.helpers.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ShowReminderDialogListener implements View.OnClickListener {
  public final DialDesignActivity activity;



  @Override public final void onClick(View view) {
    DialDesignActivity dialDesignActivity = this.activity;
    int requestCode = DialDesignActivity.REQUEST_CODE;
    Intrinsics.checkNotNullParameter(dialDesignActivity, "this$0");
    // A Kotlin ObjectRef holds the dialog so that the listener created below can reach the same
    // dialog instance. It is filled before that listener is constructed.
    Ref.ObjectRef objectRef = new Ref.ObjectRef();
    OSportApplciation.Companion appContextHolder = OSportApplciation.Companion;
    String title = AppHelpers.getStringResource(appContextHolder, R.string.reminder,
        "getContext().resources.getString(id)");
    String message = appContextHolder.getContext().getResources()
        .getString(R.string.push_watchface_pop_message);
    Intrinsics.checkNotNullExpressionValue(message, "getContext().resources.getString(id)");
    // getDialog receives the activity both as the receiver and as the context argument.
    CommonDialog dialog = dialDesignActivity.getDialog(dialDesignActivity, title, message);
    String string = appContextHolder.getContext().getResources().getString(R.string.picture_cancel);
    Intrinsics.checkNotNullExpressionValue(string, "getContext().resources.getString(id)");
    // Each setter returns a CommonDialog that the next call chains on. The last one returned is
    // what gets stored, styled and shown.
    CommonDialog negativeDialog = dialog.setNegtiveText(string);
    String string2 = appContextHolder.getContext().getResources().getString(R.string.ok);
    Intrinsics.checkNotNullExpressionValue(string2, "getContext().resources.getString(id)");
    objectRef.element = negativeDialog.setPositiveText(string2);
    // Colors are applied before show, so the dialog appears already styled.
    dialDesignActivity.setDiologColor((CommonDialog) objectRef.element);
    ((CommonDialog) objectRef.element).setOnClickBottomListener(
        new DialDesignClickListener(objectRef, dialDesignActivity));
    ((CommonDialog) objectRef.element).show();
  }





  public ShowReminderDialogListener(DialDesignActivity dialDesignActivity) {
    this.activity = dialDesignActivity;
  }



}
