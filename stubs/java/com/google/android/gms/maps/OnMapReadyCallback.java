// Stands in for Google Play services maps (OnMapReadyCallback); no registry serves it for the support library.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
