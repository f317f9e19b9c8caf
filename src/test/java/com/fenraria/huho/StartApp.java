/*
 * Runs the app as a launcher would and keeps a picture of where it ends up. Each loop turn
 * advances the main looper 3 s, settles, then builds the next activity the current one started.
 * The last screen's decor view is drawn into a bitmap and saved as a PNG, and its visible texts
 * are printed.
 */
package com.fenraria.huho;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: plays the platform's part for the app under Robolectric. Starts the backend
 * stand-in, launches the manifest's launcher activity, lets its timers run, starts each activity
 * the app starts in turn, then writes the last screen to target/screen.png and prints its texts.
 * Not part of the test suite; run with: mvn -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends JobTestBase {

    @Test
    public void start() throws Exception {
        // The launch intent comes from the manifest, so the first screen is whatever activity the
        // manifest names.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        // At most ten screens are followed, so two activities that start each other cannot loop
        // forever.
        for (int step = 0; step < 10; step++) {
            System.out.println("screen: " + activity.getClass().getSimpleName());
            // Three seconds of looper time lets delayed posts, such as a start screen's timer,
            // fire before settle waits for network work.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws when the decor view has zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // target/ is resolved against the working directory, which is the project root when run
        // under Maven.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png; texts on " + activity.getClass().getSimpleName() + ":");
        printTexts(screen);
    }

    /**
     * Walks the tree depth first and skips views that are not shown. A TextView with empty text
     * but a hint prints the hint in brackets.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0 || hint != null) {
                System.out.println("  " + (text.length() > 0 ? text : "[" + hint + "]"));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
