package app.pointer.span;

import android.widget.PopupWindow;

public final class PointerPopupDismissListener implements PopupWindow.OnDismissListener {
    /**
     * It holds no state, so one shared instance serves every popup.
     */
    public static final PointerPopupDismissListener instance = new PointerPopupDismissListener();

    @Override
    public final void onDismiss() {
        // Nothing to do when the popup closes.
    }
}
