package app.camera;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * Sorts sizes by pixel area, largest first, so 1920x1080 (2073600) comes before 1280x720 (921600).
 */
public class PreviewAreaComparator implements Comparator<Camera.Size> {

    @Override
    public int compare(Camera.Size pre, Camera.Size cur) {
        int pareaPre = pre.height * pre.width;
        int pareaCur = cur.height * cur.width;

        if (pareaCur < pareaPre)
            return -1;
        else if (pareaCur > pareaPre)
            return 1;
        else
            return 0;
    }
}
