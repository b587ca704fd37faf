/*
 * Opens GoogleMapsActivity on a text file of NMEA sentences and inspects the GoogleMap that its
 * map fragment hands out. One test checks the drawn track and the camera position for a three-fix
 * file; the other checks the result for a path with no file.
 */
package com.quasalor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quasalor.gitup.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GoogleMapsActivityTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Starts the screen on path and returns the map it drew on. */
    private GoogleMap showTrack(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoogleMapsActivity.class)
                .putExtra(GoogleMapsActivity.EXTRA_FILE_PATH, path);
        GoogleMapsActivity activity = Robolectric.buildActivity(GoogleMapsActivity.class, intent).setup().get();
        // A one-element array lets the anonymous callback hand the map back to this method. It
        // stays null if the callback never runs.
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        map[0] = googleMap;
                    }
                });
        // Idling the main looper delivers the getMapAsync callback before the map is read.
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void drawsTheTrackAndCentresOnItsMiddleFix() throws Exception {
        File file = tmp.newFile("track.txt");
        // Coordinates are given in degrees and minutes. 2230.000 N is 22 + 30/60 = 22.5, and
        // 11401.200 E is 114 + 1.2/60 = 114.02. The middle fix, 2230.600 and 11400.600, gives
        // 22.51 and 114.01.
        Files.write(file.toPath(), Arrays.asList(
                "$GPRMC,100000,A,2230.000,N,11400.000,E,0,0,010120,,*00",
                "$GPRMC,100001,A,2230.600,N,11400.600,E,0,0,010120,,*00",
                "$GPRMC,100002,A,2231.200,N,11401.200,E,0,0,010120,,*00"));

        GoogleMap map = showTrack(file.getPath());

        assertEquals(1, map.getPolylines().size());
        PolylineOptions line = map.getPolylines().get(0);
        assertEquals(0xffff0000, line.getColor());
        assertTrue(line.isGeodesic());
        assertEquals(3, line.getPoints().size());
        assertEquals(22.5, line.getPoints().get(0).latitude, 1e-9);
        assertEquals(114.02, line.getPoints().get(2).longitude, 1e-9);
        // With three fixes, the camera target is the second fix, index 1, at zoom 15.
        assertEquals(22.51, map.getCamera().target.latitude, 1e-9);
        assertEquals(114.01, map.getCamera().target.longitude, 1e-9);
        assertEquals(15f, map.getCamera().zoom, 0f);
    }

    @Test
    public void missingFileLeavesTheMapEmpty() {
        GoogleMap map = showTrack(new File(tmp.getRoot(), "none.txt").getPath());

        // A missing file still adds one polyline, with no points. A zoom of 0 rather than 15 shows
        // the camera was never centred on a fix.
        assertTrue(map.getPolylines().get(0).getPoints().isEmpty());
        assertEquals(0f, map.getCamera().zoom, 0f);
    }
}
