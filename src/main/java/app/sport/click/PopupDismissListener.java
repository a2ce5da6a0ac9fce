/*
 * Stateless PopupWindow dismiss listener shared through INSTANCE; its onDismiss only reads
 * SportFragment.TAG into a local, so a dismissal does no further work here.
 */
package app.sport.click;

import android.widget.PopupWindow;

import com.dradanor.orunningplus.function.main.sport.SportFragment;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public static final PopupDismissListener INSTANCE = new PopupDismissListener();

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int tag = SportFragment.TAG;
    }
}
