package app.contact;

import android.view.View;
import android.widget.CheckBox;

import com.dradanor.orunningplus.bean.ContactBean;
import com.dradanor.orunningplus.function.contact.ContactActivity;

import n.r.c.i_2;

/**
 * Click handler for a contact row's check box, holding the adapter, the contact and the box given
 * by the caller.
 */
public final class ContactCheckBoxListener implements View.OnClickListener {
    public final ContactActivity.ContactAdapter owner;
    public final ContactBean contact;
    public final CheckBox checkBox;

    public ContactCheckBoxListener(ContactActivity.ContactAdapter contactAdapter, ContactBean contactBean, CheckBox checkBox) {
        this.owner = contactAdapter;
        this.contact = contactBean;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View view) {
        ContactActivity.ContactAdapter contactAdapter = this.owner;
        CheckBox box = this.checkBox;
        i_2.f(contactAdapter, "this$0");
        i_2.f(box, "$ckb");
    }
}
