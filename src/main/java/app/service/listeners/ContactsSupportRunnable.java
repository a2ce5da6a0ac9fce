/*
 * Completion action that saves the contacts-support flag held in a shared BooleanRef to
 * preferences under device_support_contact and logs it. It posts contacts_device_support on the
 * default EventBus only when the flag is true. The ref is read at run time, so whatever fills it,
 * such as DeviceListFetchCallback, must run first; an untouched ref stores false.
 */
package app.service.listeners;

import app.helpers.AppHelpers;
import app.util.AppLogger;
import app.util.PrefsHelper;
import com.dradanor.orunningplus.service.BleService;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import org.greenrobot.eventbus.EventBus;

public final class ContactsSupportRunnable implements Action {
    public final Ref.BooleanRef isSupportContacts;

    public ContactsSupportRunnable(Ref.BooleanRef booleanRef) {
        this.isSupportContacts = booleanRef;
    }

    @Override
    public final void run() {
        Ref.BooleanRef booleanRef = this.isSupportContacts;
        BleService.Companion companion = BleService.companion;
        Intrinsics.checkNotNullParameter(booleanRef, "$isSupportContacts");
        boolean supported = this.isSupportContacts.element;
        PrefsHelper.INSTANCE.putValue("device_support_contact", supported);
        AppLogger.Logger appLogger = AppLogger.Logger;
        StringBuilder sb = AppHelpers.newBuilderWithString("getFunDoSupportContacts: isSupportContacts 网络 = ");
        sb.append(this.isSupportContacts.element);
        appLogger.warn(sb.toString());
        // No event is posted for false, so listeners hear only of support, not of its absence.
        if (this.isSupportContacts.element) {
            AppHelpers.postStringEvent("contacts_device_support", EventBus.getDefault());
        }
    }
}
