/*
 * Forwards a click on a contact row to the adapter's OnContactClickListener, passing the
 * ContactBean captured when the row was bound. The adapter's listener field is read at click time
 * rather than at construction, so a listener set after binding still receives the click.
 */
package app.contact;

import android.view.View;

import com.dradanor.orunningplus.bean.ContactBean;
import com.dradanor.orunningplus.function.contact.ContactActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ContactRowClickListener implements View.OnClickListener {
    public final ContactActivity.ContactAdapter owner;
    public final ContactBean contact;

    public ContactRowClickListener(ContactActivity.ContactAdapter contactAdapter, ContactBean contactBean) {
        this.owner = contactAdapter;
        this.contact = contactBean;
    }

    @Override
    public final void onClick(View view) {
        ContactActivity.ContactAdapter contactAdapter = this.owner;
        ContactBean contactBean = this.contact;
        Intrinsics.checkNotNullParameter(contactAdapter, "this$0");
        ContactActivity.ContactAdapter.OnContactClickListener listener = contactAdapter.listener;
        // With no listener registered on the adapter, the click is dropped silently.
        if (listener != null) {
            listener.onContactClick(contactBean);
        }
    }
}
