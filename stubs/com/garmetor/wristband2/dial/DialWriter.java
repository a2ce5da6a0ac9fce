// Stand-in for the FITCLOUD watch SDK's dial file writer (com.garmetor.wristband2, not on Maven Central).
package com.garmetor.wristband2.dial;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Makes the dial file sent to the band from a downloaded dial template. The band's dial format is
 * not known here, so the template is written out unchanged (to the copy file when one is set) and
 * the background and preview are not packed into it.
 */
public class DialWriter {
    private final File binFile;
    private final Bitmap background;
    private final Bitmap preview;
    private final DialDrawer.Position position;
    private final boolean extGui;
    private File copyFile;
    private boolean autoScalePreview;

    public DialWriter(File binFile, Bitmap background, Bitmap preview, DialDrawer.Position position,
                      boolean extGui) {
        this.binFile = binFile;
        this.background = background;
        this.preview = preview;
        this.position = position;
        this.extGui = extGui;
    }

    public void setCopyFile(File copyFile) {
        this.copyFile = copyFile;
    }

    public void setAutoScalePreview(boolean autoScalePreview) {
        this.autoScalePreview = autoScalePreview;
    }

    /** The file to send. */
    public File execute() throws IOException {
        if (copyFile == null) return binFile;
        try (InputStream in = new FileInputStream(binFile); OutputStream out = new FileOutputStream(copyFile)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
        return copyFile;
    }
}
