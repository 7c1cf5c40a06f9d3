/*
 * Drives the launcher activity, the settings activity and the wallpaper service through the calls
 * the system would make, under Robolectric with native graphics so views draw into real bitmaps.
 * The two screens are rendered into PNG files under target. The engine then gets a surface, is
 * made visible, is tapped, paused and resumed, and is finally destroyed. Log output and progress
 * lines go to standard output so the whole run can be read there.
 */
package com.valdenor.tapleavesfree;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.valdenor.tapleavesfree.scene.Scene;
import com.valdenor.tapleavesfree.util.DebugLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/**
 * Starts the program as the Android system would, and no more: the launcher, the settings screen
 * and the wallpaper. Run by the README's start command; left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Routes Robolectric's log to the console and turns on DebugLog, so the app's messages
        // appear between the printed progress lines.
        ShadowLog.stream = System.out;
        DebugLog.enabled = true;

        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivityTest shows the launcher presenting a dialog at start, so the picture is
        // taken from the latest dialog's window.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // AT_MOST lets the dialog keep its own height, up to 800 pixels. The settings screen below
        // is forced to exactly 1100.
        save(dialog.getWindow().getDecorView(), 800, View.MeasureSpec.AT_MOST, "target/launcher-dialog.png");

        Activity settings = Robolectric.buildActivity(WallpaperPreferenceActivity.class).setup().get();
        save(settings.getWindow().getDecorView(), 1100, View.MeasureSpec.EXACTLY, "target/settings-screen.png");

        // Same lifecycle order that WallpaperServiceTest.start uses: create, surface created,
        // size, then visible.
        WallpaperService service = Robolectric.setupService(WallpaperService.class);
        LiveWallpaperEngine engine = (LiveWallpaperEngine) service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 480, 800);
        engine.onVisibilityChanged(true);
        // A fixed one-second wait rather than a polled condition, since this run only prints
        // whatever layers it finds.
        Thread.sleep(1000);
        // Layers are read under WallpaperService.LOCK, the lock the tests also hold whenever they
        // read renderer state.
        synchronized (WallpaperService.LOCK) {
            for (Scene layer : engine.renderer.layers) {
                System.out.println("Layer built: " + layer.getName());
            }
        }
        long now = SystemClock.uptimeMillis();
        // leaf1 shows here on a 480x800 surface.
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 134, 494, 0));
        Thread.sleep(500);
        // Hiding and showing again is the resume at which pending preference changes and the
        // automatic period are applied.
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        Thread.sleep(500);
        // Engine before service: the reverse of the order they were created in.
        engine.onDestroy();
        service.onDestroy();
    }

    private static void save(View view, int height, int heightMode, String file) throws Exception {
        // Width is fixed at 480, the wallpaper surface's width. Layout must follow measure, and
        // the bitmap takes its size from the laid-out view.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, heightMode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture saved: " + file);
    }
}
