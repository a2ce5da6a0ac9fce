/*
 * Click listener bound to one row of ContactActivity.ContactAdapter, capturing the adapter, the
 * row's ContactBean and its CheckBox when the row is bound. Its onClick checks that the captured
 * adapter and checkbox references are not null and throws if either is null.
 */
package app.contact;

import android.view.View;
import android.widget.CheckBox;

import com.dradanor.orunningplus.bean.ContactBean;
import com.dradanor.orunningplus.function.contact.ContactActivity;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(contactAdapter, "this$0");
        Intrinsics.checkNotNullParameter(box, "$ckb");
    }
}
