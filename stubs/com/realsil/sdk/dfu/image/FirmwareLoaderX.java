// Stand-in for the Realtek (realsil) DFU SDK's image file loader FirmwareLoaderX (vendor SDK, obfuscated g.w.a.b.i.b_2).
package com.realsil.sdk.dfu.image;

import com.realsil.sdk.dfu.exception.LoadFileException;
import java.io.File;

/** Loads an OTA image file. */
public final class FirmwareLoaderX {
    /** Checks that the image file is there and not empty; returns its size in bytes. */
    public static long loadImageBinInfo(LoadParams params) throws LoadFileException {
        if (params.getFilePath() == null) throw new LoadFileException("no file path", 4097);
        File file = new File(params.getFilePath());
        if (!file.isFile() || !file.canRead()) throw new LoadFileException("file not found: " + params.getFilePath(), 4097);
        if (file.length() == 0) throw new LoadFileException("empty file: " + params.getFilePath(), 4098);
        return file.length();
    }
}
