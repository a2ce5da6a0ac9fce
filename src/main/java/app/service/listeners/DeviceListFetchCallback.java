/*
 * Response consumer that reads an HTTP body into the deviceList ref. It sets the isSupportContacts
 * ref to whether the body contains deviceKey wrapped in double quotes. Both refs are written for a
 * reader that runs afterwards.
 */
package app.service.listeners;

import com.dradanor.orunningplus.service.BleService;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import okhttp3.ResponseBody;

import java.io.IOException;

public final class DeviceListFetchCallback implements Consumer {
    public final Ref.ObjectRef deviceList;
    public final Ref.BooleanRef isSupportContacts;
    public final String deviceKey;

    public DeviceListFetchCallback(Ref.ObjectRef objectRef, Ref.BooleanRef booleanRef, String deviceKey) {
        this.deviceList = objectRef;
        this.isSupportContacts = booleanRef;
        this.deviceKey = deviceKey;
    }

    @Override
    public final void accept(Object obj) throws IOException {
        Ref.ObjectRef objectRef = this.deviceList;
        Ref.BooleanRef booleanRef = this.isSupportContacts;
        String deviceKey = this.deviceKey;
        ResponseBody responseBody = (ResponseBody) obj;
        BleService.Companion companion = BleService.companion;
        Intrinsics.checkNotNullParameter(objectRef, "$deviceList");
        Intrinsics.checkNotNullParameter(booleanRef, "$isSupportContacts");
        // ResponseBody.string() reads and closes the body, so it can be read only once; an I/O
        // failure propagates as IOException.
        objectRef.element = responseBody.string();
        String body = (String) objectRef.element;
        boolean supported = false;
        if (body != null) {
            StringBuilder sb = new StringBuilder();
            sb.append('\"');
            sb.append(deviceKey);
            sb.append('\"');
            // Case-sensitive search for the quoted key: key X1 matches "X1" but not "X12", and a
            // null key searches for "null".
            if (StringsKt.contains(body, sb.toString(), false)) {
                supported = true;
            }
        }
        booleanRef.element = supported;
    }
}
