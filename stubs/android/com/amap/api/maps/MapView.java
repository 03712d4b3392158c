// Stand-in for the AMap 3D map SDK (com.amap.api.maps, a native map renderer), written from the app's calls:
// a plain view that draws the markers on a flat projection around the camera target and hands
// a tapped marker to the marker click listener.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.List;

public class MapView extends View {
    private final AMap map = new AMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE6ECE1);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    /** Where a position is drawn: the world is 256 px wide at zoom 0 and doubles each level. */
    public PointF toScreenLocation(LatLng p) {
        CameraPosition c = map.getCameraPosition();
        double scale = 256 * Math.pow(2, c.zoom) / 360;
        return new PointF((float) (getWidth() / 2f + (p.longitude - c.target.longitude) * scale),
                (float) (getHeight() / 2f - (p.latitude - c.target.latitude) * scale));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Marker m : map.getMapScreenMarkers()) {
            if (m.getPosition() != null) {
                m.draw(canvas, toScreenLocation(m.getPosition()));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.mapTouchListener != null) {
            map.mapTouchListener.onTouch(event);
        }
        List<Marker> markers = map.getMapScreenMarkers();
        for (int i = markers.size() - 1; i >= 0 && event.getAction() == MotionEvent.ACTION_UP; i--) {
            Marker m = markers.get(i);
            if (m.getPosition() != null && m.bounds(toScreenLocation(m.getPosition())).contains(event.getX(), event.getY())) {
                if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(m)) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(m.getPosition(), map.getCameraPosition().zoom));
                }
                break;
            }
        }
        return true;
    }
}
