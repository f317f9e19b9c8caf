/*
 * Stand-in for the old Google Maps Android API's MapView (play-services-maps with getMap()), which
 * is not served here. It draws no tiles: a plain field with the markers placed around the camera
 * target.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    // pixels per degree at street zoom (15)
    private static final double SCALE = 256 * Math.pow(2, 15) / 360;
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE0));
    }

    /**
     * Empty here: Google's MapView must get onCreate before it shows a map, while this one draws
     * from construction.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        invalidate();
    }

    // It holds no tiles or renderer, so there is nothing to pause or release.
    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public GoogleMap getMap() {
        return map;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        LatLng target = map.cameraTarget;
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            LatLng p = marker.getPosition();
            float x = getWidth() / 2f;
            float y = getHeight() / 2f;
            if (target != null) {
                x += (float) ((p.longitude - target.longitude) * SCALE);
                y -= (float) ((p.latitude - target.latitude) * SCALE);
            }
            paint.setColor(marker.color);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
