/*
 * Chooses the DFU transport for a connected device by probing candidate handlers in a fixed order
 * and returning the first one whose discovery method accepts the GATT services. It relays pause,
 * abort and error-code events to whichever handler is current. Pause and abort requests are
 * remembered in flags, so the finally block of startDfu can apply them to the handler left in the
 * field, even if they arrived before that handler existed. When no candidate matches, startDfu
 * returns null, but the field still holds the last handler probed.
 */
package app.dfu.airoha;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.obvelio.fundo.dfu.DfuBaseService;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuErrorCodeException;
import com.obvelio.fundo.dfu.internal.exception.DfuException2;

public class DfuManager2 implements DfuCallbackHost {

    public boolean paused, aborted;
    public BaseDfuTransport handler;

    @Override
    public DfuCallback2 getCallback() {
        // Null before startDfu runs. After that it delegates to the current handler, which may be
        // an unmatched candidate if no probe succeeded.
        return handler != null ? handler.getCallback() : null;
    }

    @Override
    public void onErrorCode(int code) {
        // The code value is not used. The handler is marked as having responded and is woken, so a
        // thread waiting on it resumes.
        if (handler != null) {
            handler.responded = true;
            handler.wakeUp();
        }
    }

    @Override
    public void abort() {
        // The flag is set before forwarding, so a handler created later in startDfu is still
        // aborted by its finally block.
        aborted = true;
        if (handler != null) handler.abort();
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        // Only the manager flag is cleared. A handler already marked paused by startDfu keeps its
        // own paused field.
        paused = false;
    }

    /**
     * Picks the DFU implementation that matches the services of the connected device.
     * <p>
     * 选择与设备服务匹配的DFU实现
     */
    public DfuPlatform startDfu(@NonNull Intent intent, @NonNull DfuBaseService service, @NonNull BluetoothGatt gatt) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        try {
            // Each probe replaces the field before testing it, so the order of these blocks is the
            // priority order. The first match wins, and later candidates are never built.
            handler = new LegacyDfuHandler(intent, service);
            if (((LegacyDfuHandler) handler).matches(intent, gatt)) {
                return handler;
            }

            handler = new MicroDfuImpl(intent, service);
            if (((MicroDfuImpl) handler).findCharacteristics(intent, gatt)) {
                return handler;
            }

            handler = new GoodixDfuHandler(intent, service);
            if (((GoodixDfuHandler) handler).discoverCharacteristics(intent, gatt)) {
                return handler;
            }

            handler = new SiFliDfuHandler(intent, service);
            if (((SiFliDfuHandler) handler).findDfuCharacteristic(intent, gatt)) {
                return handler;
            }

            handler = new AirohaDfuHandler(intent, service);
            if (((AirohaDfuHandler) handler).hasDfuCharacteristics(intent, gatt)) {
                return handler;
            }

            handler = new ServiceProbeHandler(intent, service);
            if (((ServiceProbeHandler) handler).matches(intent, gatt)) {
                return handler;
            }

            handler = new ServiceProbeV2Handler(intent, service);
            if (((ServiceProbeV2Handler) handler).matches(intent, gatt)) {
                return handler;
            }

            handler = new PacketDfuHandler(intent, service);
            if (((PacketDfuHandler) handler).matches(intent, gatt)) {
                return handler;
            }

            handler = new ExtendedDfuHandler(intent, service);
            if (((ExtendedDfuHandler) handler).matches(intent, gatt)) {
                return handler;
            }

            handler = new AbortableDfuHandler(intent, service);
            if (((AbortableDfuHandler) handler).matches(intent, gatt)) {
                return handler;
            }

            // 加上判断，实验性功能，不需要可以关闭
            if (intent.getBooleanExtra("com.obvelio.fundo.dfu.extra.EXTRA_UNSAFE_EXPERIMENTAL_BUTTONLESS_DFU", false )) {
                handler = new ButtonlessDfuHandler(intent, service);
                if (((ButtonlessDfuHandler) handler).discoverCharacteristic(intent, gatt)) {
                    return handler;
                }
            }
        } finally {
            // Runs on every return and on any exception from a probe. It copies pending pause and
            // abort requests onto whichever handler was left in the field.
            if (handler != null) {
                if (paused) handler.paused = true;
                if (aborted) handler.abort();
            }
        }

        return null;
    }
}
