// Stands in for the Google Maps SDK's OnMapReadyCallback: receives the GoogleMap that SupportMapFragment.getMapAsync hands out.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
