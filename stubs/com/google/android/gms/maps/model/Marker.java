// Stand-in for the Maps SDK's Marker (com.google.android.gms.maps.model): a marker on the stand-in map.
package com.google.android.gms.maps.model;

/** A marker's position and rotation. */
public final class Marker {
    private LatLng position;
    private float rotation;

    public Marker(MarkerOptions options) {
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
