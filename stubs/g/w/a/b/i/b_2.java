// Stand-in for the Realtek (realsil) DFU SDK's image file loader (vendor SDK, obfuscated g.w.a.b.i.b_2).
package g.w.a.b.i;

import com.realsil.sdk.dfu.exception.LoadFileException;
import java.io.File;

/** Loads an OTA image file. */
public final class b_2 {
    /** Checks that the image file is there and not empty; returns its size in bytes. */
    public static long l(c_2 params) throws LoadFileException {
        if (params.filePath == null) throw new LoadFileException("no file path", 4097);
        File file = new File(params.filePath);
        if (!file.isFile() || !file.canRead()) throw new LoadFileException("file not found: " + params.filePath, 4097);
        if (file.length() == 0) throw new LoadFileException("empty file: " + params.filePath, 4098);
        return file.length();
    }
}
