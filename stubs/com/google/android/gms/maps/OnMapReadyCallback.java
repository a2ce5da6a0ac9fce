// Stand-in for the Maps SDK's OnMapReadyCallback (com.google.android.gms.maps).
package com.google.android.gms.maps;

/** Receives the map once it can be used. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
