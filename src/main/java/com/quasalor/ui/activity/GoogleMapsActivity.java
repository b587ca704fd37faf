package com.quasalor.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.quasalor.gitup.R;
import com.quasalor.gitupcar.ui.model.RMCInfo;
import com.quasalor.utils.DialogUtil;
import com.quasalor.utils.GpsParseBusiness;
import com.quasalor.vpnkit.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws a GPS track parsed from a file as a line on a map.
 */
public class GoogleMapsActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Intent extra: path of the track file to draw.
     */
    public static final String EXTRA_FILE_PATH = "filePath";

    private GoogleMap mMap;

    List<LatLng> latlngs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_maps);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map callback comes later on the main thread, so latlngs is filled below before
        // onMapReady reads it.
        mapFragment.getMapAsync(this);

        GpsParseBusiness parser = new GpsParseBusiness(new File(getIntent().getStringExtra(EXTRA_FILE_PATH)));
        try {
            // If parsing throws, latlngs stays empty, the map shows no track and the error is shown.
            List<RMCInfo> rmcList = parser.getGpsDatas();
            LogUtils.e("gps datas :", ""+rmcList.size());
            for(RMCInfo info : rmcList){
                latlngs.add(info.getGoogleLatLng());
            }
        } catch (IOException e) {
            e.printStackTrace();
            DialogUtil.showErrorToast(this, e.getMessage());
        }
    }

    /**
     * Line width in screen pixels.
     */
    private static final int INITIAL_STROKE_WIDTH_PX = 10;


    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Draws the GPS track as a polyline and centers the camera on its middle point.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // geodesic(true) follows the earth's curve between points.
        mMap.addPolyline(new PolylineOptions().addAll(latlngs)
                .width(INITIAL_STROKE_WIDTH_PX)
                .color(Color.RED)
                .geodesic(true)
                .clickable(false));
        // With no points the camera is left where it is. Otherwise it centres on the middle entry
        // at zoom 15: 9 points give index 4.
        if (!latlngs.isEmpty()) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlngs.get(latlngs.size()/2), 15f));
        }
    }
}
