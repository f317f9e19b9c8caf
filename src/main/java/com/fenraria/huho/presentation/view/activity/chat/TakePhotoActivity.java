/*
 * Camera capture screen. The camera is opened in onResume and released in onPause, while the
 * SurfaceHolder callbacks track whether the preview surface exists; startPreview is called from
 * both places and starts only when both are ready. A tap takes one picture, and savePhoto writes
 * its JPEG bytes to a new file, returns the file's URI as the result and finishes.
 */
package com.fenraria.huho.presentation.view.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;

import com.Huho.R;
import com.fenraria.huho.presentation.view.activity.base.BaseActivity;
import com.fenraria.huho.presentation.view.custom.view.RevealBackgroundView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera screen, revealed from the tapped button. The taken picture is saved to a file whose
 * file: URI comes back as the result's data and under "PATH".
 */
public class TakePhotoActivity extends BaseActivity implements SurfaceHolder.Callback {

    RevealBackgroundView vRevealBackground;
    SurfaceView cameraPreview;
    Button btnTakePhoto;
    private Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed; startPreview checks it together with
     * camera.
     */
    private boolean surfaceReady;

    /**
     * startingLocation is the screen point the reveal grows from, stored under
     * "reveal_start_location".
     */
    public static Intent createIntent(int[] startingLocation, Context context) {
        Intent intent = new Intent(context, TakePhotoActivity.class);
        intent.putExtra("reveal_start_location", startingLocation);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo);
        vRevealBackground = (RevealBackgroundView) findViewById(R.id.vRevealBackground);
        cameraPreview = (SurfaceView) findViewById(R.id.cameraPreview);
        btnTakePhoto = (Button) findViewById(R.id.btnTakePhoto);
        cameraPreview.getHolder().addCallback(this);
        btnTakePhoto.setOnClickListener(v -> takePhoto());
        // Preview and button show once the background has filled the screen.
        vRevealBackground.setOnStateChangeListener(state -> {
            if (state == RevealBackgroundView.STATE_FINISHED) {
                cameraPreview.setVisibility(View.VISIBLE);
                btnTakePhoto.setVisibility(View.VISIBLE);
            }
        });
        final int[] startingLocation = getIntent().getIntArrayExtra("reveal_start_location");
        // Only the first creation animates; after recreation, or without a start location, the
        // background is marked finished at once.
        if (savedInstanceState == null && startingLocation != null) {
            vRevealBackground.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so the reveal starts once, after layout has
                    // sized the view; returning true lets this frame draw.
                    vRevealBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                    vRevealBackground.startFromLocation(startingLocation);
                    return true;
                }
            });
        } else {
            vRevealBackground.setFinished();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open throws RuntimeException when no camera can be opened; camera then stays
            // null, so startPreview and takePhoto do nothing.
            camera = Camera.open();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // If the surface already exists the preview starts here; otherwise surfaceCreated starts
        // it later.
        startPreview();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The camera is released on every pause and opened again in onResume.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(cameraPreview.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void takePhoto() {
        if (camera == null) {
            return;
        }
        // The button stays disabled until the activity finishes, so a second tap cannot start
        // another capture; only a failed write enables it again.
        btnTakePhoto.setEnabled(false);
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        camera.takePicture(null, null, (data, taken) -> savePhoto(data));
    }

    private void savePhoto(byte[] data) {
        // App-specific external storage is used when present, else the internal cache; each
        // capture gets its own name from the current time in milliseconds.
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getCacheDir();
        File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
            btnTakePhoto.setEnabled(true);
            return;
        }
        Uri uri = Uri.fromFile(file);
        Intent result = new Intent();
        result.setData(uri);
        // The same file: URI is set as the result's data and, as a string, under "PATH".
        result.putExtra("PATH", uri.toString());
        setResult(RESULT_OK, result);
        finish();
    }
}
