/*
 * Picasso calls transform with the decoded bitmap and shows the returned one. The steps are: cut
 * the centred square, draw it through a clamped shader into a circle on a new bitmap, then recycle
 * every intermediate bitmap. key() makes the circular output cache separately from the plain
 * image.
 */
package com.fenraria.huho.presentation.view.custom.transformation;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Crops the picture to a centred circle whose diameter is its shorter side.
 */
public class CircleTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        // For a 400x300 source the size is 300, x is 50 and y is 0, so the middle 300x300 is kept.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap may return source itself when the crop covers the whole bitmap, and
        // recycling it then would destroy the square still in use.
        if (squared != source) {
            source.recycle();
        }

        // getConfig can return null, so the code falls back to ARGB_8888, which keeps an alpha
        // channel for the area outside the circle.
        Bitmap.Config config = squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(size, size, config);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        // Only pixels inside the circle of radius r centred at (r, r) are painted with the shader.
        new Canvas(bitmap).drawCircle(r, r, r, paint);

        squared.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso adds this to its cache key, so it must stay different from every other
        // transformation's key.
        return "circle";
    }
}
