// Stand-in for the Maps SDK's MapView (com.google.android.gms.maps): shows the tile-less map's lines.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view holding one {@link GoogleMap}; it draws the map's picture (its lines) to fit the view. */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    // The lifecycle calls the SDK asks its host to forward; this stand-in draws without them.
    public void onCreate(android.os.Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        map.snapshot((Bitmap picture) -> canvas.drawBitmap(picture, null, new Rect(0, 0, getWidth(), getHeight()), null));
    }
}
