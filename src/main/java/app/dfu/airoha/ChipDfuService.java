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
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The vendor DFU service: connects to the watch of the start intent and runs its chip's DFU
 * transport with the firmware archive of the intent (a zip: the init packet as *.dat, the image as
 * *.bin). Of the chip handlers only SiFli's is in the build (README, "Out for good"); it restarts
 * the service with its own extras when the watch reboots into its DFU mode.
 */
public class ChipDfuService extends DfuBaseService {
    public static final String EXTRA_FILE_PATH = "com.obvelio.fundo.dfu.extra.EXTRA_FILE_PATH";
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
        String path = intent.getStringExtra(EXTRA_FILE_PATH);
        if (path == null) throw new DfuErrorCodeException("No firmware file given", 4097);
        byte[] init = null, image = null;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(path))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().endsWith(".dat")) init = StreamUtils.readBytes(zip);
                else if (entry.getName().endsWith(".bin")) image = StreamUtils.readBytes(zip);
            }
        } catch (IOException e) {
            throw new DfuErrorCodeException("Error while reading file: " + e, 4098);
        }
        DfuImageStream archive = new DfuImageStream(init, image);
        handler.prepare(intent, gatt, intent.getIntExtra(EXTRA_FILE_TYPE, 0x4), archive, archive);
        handler.performDfu(intent);
    }
}
