/*
 * Parses a text file with GpsParseBusiness and checks that only RMC sentences with status A become
 * fixes, converted to signed decimal degrees.
 */
package com.quasalor.utils;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.maps.model.LatLng;
import com.quasalor.gitupcar.ui.model.RMCInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class GpsParseBusinessTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void keepsValidRmcFixesWithTheirHemispheres() throws Exception {
        File file = tmp.newFile("track.txt");
        Files.write(file.toPath(), Arrays.asList(
                "$GPGGA,123519,4807.038,N,01131.000,E,1,08,0.9,545.4,M,46.9,M,,*47",
                "$GPRMC,123519,A,4807.038,N,01131.000,E,022.4,084.4,230394,003.1,W*6A",
                "$GPRMC,123520,V,4807.040,N,01131.010,E,,,230394,,*00",
                "$GPRMC,123521,A,3352.200,S,15112.600,W,000.0,000.0,230394,,*00"));

        List<RMCInfo> list = new GpsParseBusiness(file).getGpsDatas();

        // The GGA line and the status-V RMC line are dropped, leaving two fixes.
        assertEquals(2, list.size());
        LatLng north = list.get(0).getGoogleLatLng();
        // 4807.038 N is 48 + 7.038/60 = 48.1173, and 01131.000 E is 11 + 31/60, about 11.516667.
        assertEquals(48.1173, north.latitude, 1e-9);
        assertEquals(11.516666666, north.longitude, 1e-8);
        LatLng south = list.get(1).getGoogleLatLng();
        // South and west are negated: 3352.200 S is -(33 + 52.2/60) = -33.87, and 15112.600 W is
        // -(151 + 12.6/60) = -151.21.
        assertEquals(-33.87, south.latitude, 1e-9);
        assertEquals(-151.21, south.longitude, 1e-9);
    }
}
