package app.camera;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Preview size and scale fields are static, so every instance shares them.
 */
public class CameraSizeHolder {
    public static int previewWidth;
    public static int previewHeight;
    public WidthComparator comparator = new WidthComparator();
    public static float scaleX;
    public static float scaleY;
    public static CameraSizeHolder INSTANCE;

    /**
     * Orders sizes by ascending width only. Sizes of equal width compare equal whatever their
     * height.
     */
    public class WidthComparator implements Comparator<Camera.Size> {

        @Override
        public int compare(Camera.Size pre, Camera.Size cur) {
            if (pre.width == cur.width)
                return 0;
            else if (pre.width > cur.width)
                return 1;
            else
                return -1;
        }
    }
}
