/*
 * Picasso passes the decoded bitmap to transform, which draws it through a clamped shader into a
 * rounded rectangle of the same size on a new bitmap. Because a new bitmap is always returned, the
 * source is always recycled. key() separates this output in Picasso's cache.
 */
package com.fenraria.huho.presentation.view.custom.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Rounds the picture's corners with a radius of a fifth of its shorter side.
 */
public class RoundedTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // A 500x300 picture gets a corner radius of 300 / 5 = 60 px.
        float radius = Math.min(width, height) / 5f;

        // getConfig can return null; ARGB_8888 is the fallback.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // Only the area inside the rounded rectangle is drawn from the source.
        new Canvas(bitmap).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        // Picasso expects the input to be recycled whenever a different bitmap is returned.
        source.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Part of Picasso's cache key, so it must not match any other transformation's key.
        return "rounded";
    }
}
