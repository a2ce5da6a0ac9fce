// Stand-in for the FITCLOUD watch SDK's upgrade manager (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.dfu;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Sends firmware, dial and sport-push files to the band. There is no band here: a request whose
 * file is missing fails at once (error type 1); any other request is kept in {@link #requests}
 * for a band to take, with the callback left to report its progress.
 */
public class DfuManager {
    public static final int ERROR_TYPE_FILE = 1;

    /** One upgrade asked for: its kind ("firmware", "dial", "ixdaVio"), file and flag. */
    public static final class Request {
        public final String kind;
        public final String path;
        public final Object flag;

        Request(String kind, String path, Object flag) {
            this.kind = kind;
            this.path = path;
            this.flag = flag;
        }
    }

    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final Context context;
    private DfuCallback callback;
    private boolean initialised;

    public DfuManager(Context context) {
        this.context = context;
    }

    public void setDfuCallback(DfuCallback callback) {
        this.callback = callback;
    }

    public void init() {
        initialised = true;
    }

    public void upgradeFirmware(String path, boolean silent) {
        start("firmware", path, silent);
    }

    public void upgradeDial(String path, byte binFlag) {
        start("dial", path, binFlag);
    }

    public void upgradeIxdaVio(String path, byte binFlag) {
        start("ixdaVio", path, binFlag);
    }

    private void start(String kind, String path, Object flag) {
        if (!initialised) throw new IllegalStateException("DfuManager.init() not called");
        if (path == null || !new File(path).isFile()) {
            if (callback != null) callback.onError(ERROR_TYPE_FILE, 0);
            return;
        }
        requests.add(new Request(kind, path, flag));
    }
}
