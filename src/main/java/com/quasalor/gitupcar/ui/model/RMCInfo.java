package com.quasalor.gitupcar.ui.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * The position of one NMEA $GPRMC fix: latitude ddmm.mmmm, longitude dddmm.mmmm and their
 * hemispheres (N/S, E/W).
 */
public class RMCInfo {

    private final String latitude;
    private final String ns;
    private final String longitude;
    private final String ew;

    public RMCInfo(String latitude, String ns, String longitude, String ew) {
        this.latitude = latitude;
        this.ns = ns;
        this.longitude = longitude;
        this.ew = ew;
    }

    /**
     * The fix in decimal degrees; south and west are negative.
     */
    public LatLng getGoogleLatLng() {
        double lat = toDegrees(latitude);
        double lng = toDegrees(longitude);
        return new LatLng("S".equals(ns) ? -lat : lat, "W".equals(ew) ? -lng : lng);
    }

    private static double toDegrees(String nmea) {
        double value = Double.parseDouble(nmea);
        int degrees = (int) (value / 100);
        return degrees + (value - degrees * 100) / 60;
    }
}
