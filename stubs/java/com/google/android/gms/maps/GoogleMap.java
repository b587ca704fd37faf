// Stands in for Google Play services maps (GoogleMap): keeps polylines and camera, draws the lines on a plain view.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    private final List<PolylineOptions> polylines = new ArrayList<>();
    private CameraUpdate camera = new CameraUpdate(new LatLng(0, 0), 0);
    final View view;

    GoogleMap(Context context) {
        view = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                // Equirectangular: 256 px for 360 degrees at zoom 0, doubling per zoom level.
                double scale = 256 * Math.pow(2, camera.zoom) / 360;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                for (PolylineOptions line : polylines) {
                    paint.setColor(line.getColor());
                    paint.setStrokeWidth(line.getWidth());
                    float[] last = null;
                    for (LatLng p : line.getPoints()) {
                        float[] xy = {(float) (getWidth() / 2 + (p.longitude - camera.target.longitude) * scale),
                                (float) (getHeight() / 2 - (p.latitude - camera.target.latitude) * scale)};
                        if (last != null) canvas.drawLine(last[0], last[1], xy[0], xy[1], paint);
                        last = xy;
                    }
                }
            }
        };
        view.setBackgroundColor(0xffe8e4d8);
    }

    /**
     * This returns nothing, where the real addPolyline returns a Polyline. Lines are drawn
     * straight in screen space, so the geodesic flag plays no part.
     */
    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
        view.invalidate();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        view.invalidate();
    }

    public List<PolylineOptions> getPolylines() {
        return polylines;
    }

    public CameraUpdate getCamera() {
        return camera;
    }
}
