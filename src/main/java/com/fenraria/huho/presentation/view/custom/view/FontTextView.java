/*
 * TextView that applies the CarterOne font from the app's assets in every constructor. Typefaces
 * are loaded through loadTypeface, which keeps them in a static cache keyed by asset path. Each
 * file is therefore read once per process and then shared by all instances.
 */
package com.fenraria.huho.presentation.view.custom.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Hashtable;

public class FontTextView extends TextView {

    /**
     * Static so that every FontTextView shares it. Hashtable synchronizes its single get and put
     * calls.
     */
    private static Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

    public FontTextView(Context context) {
        super(context);
        applyFont(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    private void applyFont(Context context) {
        setTypeface(loadTypeface("fonts/CarterOne.ttf", context));
    }

    private static Typeface loadTypeface(String name, Context context){
        Typeface typeface;

        typeface = typefaceCache.get(name);

        if (typeface == null){
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), name);
            } catch (Exception e){
                // On failure null is returned and nothing is cached, so the next view tries the
                // load again.
                return null;
            }

            typefaceCache.put(name, typeface);
        }

        return typeface;
    }
}
