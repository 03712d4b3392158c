// Stand-in for the AMap 3D map SDK (com.amap.api.maps, a native map renderer), written from the app's calls:
// a marker the map view draws and hands to the marker click listener.
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

public class Marker {
    private final MarkerOptions options;
    private final View mapView;

    public Marker(MarkerOptions options, View mapView) {
        this.options = options;
        this.mapView = mapView;
    }

    public String getTitle() {
        return options.title;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void setPosition(LatLng position) {
        options.position = position;
        mapView.invalidate();
    }

    /** Info windows are not drawn here. */
    public void showInfoWindow() {
    }

    /** Where the icon lies when the position is at point p of the map view. */
    public RectF bounds(PointF p) {
        Bitmap b = options.icon == null ? null : options.icon.bitmap;
        float w = b == null ? 40 : b.getWidth();
        float h = b == null ? 40 : b.getHeight();
        float left = p.x - options.anchorU * w;
        float top = p.y - options.anchorV * h;
        return new RectF(left, top, left + w, top + h);
    }

    public void draw(Canvas canvas, PointF p) {
        RectF r = bounds(p);
        if (options.icon != null && options.icon.bitmap != null) {
            canvas.drawBitmap(options.icon.bitmap, null, r, null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            canvas.drawCircle(r.centerX(), r.centerY(), r.width() / 2, paint);
        }
    }
}
