// Stand-in for the Maps SDK's GoogleMap (com.google.android.gms.maps): no map tiles, only the overlays the app adds.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map without tiles: it keeps the markers and lines the app adds, and its snapshot draws the lines
 * on a plain background, fitted to the picture.
 */
public final class GoogleMap {
    private static final int SNAPSHOT_SIZE = 512;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();

    /** Receives a picture of the map. */
    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public Marker addMarker(MarkerOptions options) {
        // The SDK throws IllegalArgumentException for options with no position; here the marker
        // just holds null.
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        return line;
    }

    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = Bitmap.createBitmap(SNAPSHOT_SIZE, SNAPSHOT_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xee, 0xee, 0xe6));
        double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE, minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
        // Only the lines set the bounds and get drawn; markers are kept but never drawn, unlike
        // the SDK's picture of the camera view.
        for (Polyline line : polylines) {
            for (LatLng p : line.getPoints()) {
                minLat = Math.min(minLat, p.latitude);
                maxLat = Math.max(maxLat, p.latitude);
                minLng = Math.min(minLng, p.longitude);
                maxLng = Math.max(maxLng, p.longitude);
            }
        }
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 1e-6);
        float margin = SNAPSHOT_SIZE * 0.1f;
        float scale = (float) ((SNAPSHOT_SIZE - 2 * margin) / span);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : polylines) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> pts = line.getPoints();
            for (int i = 1; i < pts.size(); i++) {
                LatLng a = pts.get(i - 1);
                LatLng b = pts.get(i);
                canvas.drawLine(margin + (float) (a.longitude - minLng) * scale, SNAPSHOT_SIZE - margin - (float) (a.latitude - minLat) * scale,
                        margin + (float) (b.longitude - minLng) * scale, SNAPSHOT_SIZE - margin - (float) (b.latitude - minLat) * scale, paint);
            }
        }
        // The callback runs before snapshot returns; the SDK calls it later, on the main thread.
        callback.onSnapshotReady(bitmap);
    }
}
