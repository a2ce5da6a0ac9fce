package app.dfu.airoha;

import android.bluetooth.BluetoothGatt;
import android.content.Intent;

import com.obvelio.fundo.dfu.DfuBaseService;
import com.obvelio.fundo.dfu.internal.exception.DfuAbortedException;
import com.obvelio.fundo.dfu.internal.exception.DfuErrorCodeException;
import com.obvelio.fundo.dfu.internal.exception.DfuException2;

import app.dfu.airoha.archive.DfuImageStream;
import com.valbelia.bluetooth.utils.StreamUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The vendor DFU service: runs the chip transport that matches the connected watch's services
 * with the firmware image and init packet files of the start intent, as one archive. The handlers restart it with
 * their own extras when the watch reboots into its DFU mode.
 */
public class ChipDfuService extends DfuBaseService {
    public static final String EXTRA_FILE_PATH = "com.obvelio.fundo.dfu.extra.EXTRA_FILE_PATH";
    public static final String EXTRA_INIT_FILE_PATH = "com.obvelio.fundo.dfu.extra.EXTRA_INIT_FILE_PATH";
    /** Which images the file holds (bit 0x4: the application, slot 0). */
    public static final String EXTRA_FILE_TYPE = "com.obvelio.fundo.dfu.extra.EXTRA_FILE_TYPE";

    @Override
    protected void performDfu(Intent intent, BluetoothGatt gatt) throws DfuErrorCodeException, DfuException2, DfuAbortedException {
        // The other chips' handlers stand on SDKs not in the tree (README, "Out for good").
        SiFliDfuHandler handler = new SiFliDfuHandler(intent, this);
        if (!handler.findDfuCharacteristic(intent, gatt)) {
            throw new DfuErrorCodeException("DFU service not found on the device", 4102);
        }
        transportCallback = handler.getGattCallback();
        String path = intent.getStringExtra(EXTRA_FILE_PATH), initPath = intent.getStringExtra(EXTRA_INIT_FILE_PATH);
        if (path == null || initPath == null) throw new DfuErrorCodeException("No firmware or init file given", 4098);
        DfuImageStream archive;
        try {
            archive = new DfuImageStream(readAll(initPath), readAll(path));
        } catch (IOException e) {
            throw new DfuErrorCodeException("Error while reading file: " + e, 4098);
        }
        handler.prepare(intent, gatt, intent.getIntExtra(EXTRA_FILE_TYPE, 0x4), archive, archive);
        handler.performDfu(intent);
    }

    private static byte[] readAll(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return StreamUtils.readBytes(in);
        }
    }
}
