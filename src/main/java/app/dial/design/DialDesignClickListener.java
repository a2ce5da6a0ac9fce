package app.dial.design;

import com.dradanor.orunningplus.function.dialDesign.DialDesignActivity;
import com.dradanor.orunningplus.view.CommonDialog;

import kotlin.jvm.internal.Ref;

/** The push dialog's buttons: OK closes it and saves and pushes the dial; Cancel only closes it. */
public final class DialDesignClickListener implements CommonDialog.OnClickBottomListener {
    public final Ref.ObjectRef dialogRef;
    public final DialDesignActivity activity;

    public DialDesignClickListener(Ref.ObjectRef dialogRef, DialDesignActivity activity) {
        this.dialogRef = dialogRef;
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        ((CommonDialog) dialogRef.element).dismiss();
        activity.pushDial();
    }

    @Override
    public void onCancelClick() {
        ((CommonDialog) dialogRef.element).dismiss();
    }
}
