package com.a.a;

import android.graphics.Bitmap;

/**
 * Stand-in for the 3D engine's texture: a copy of a bitmap's pixels, so the caller may recycle
 * the bitmap.
 */
public class az {
    private final int width;
    private final int height;
    private final int[] pixels;
    private boolean filtering;

    /** Copies the pixels; without alpha every pixel is made opaque. */
    public az(Bitmap bitmap, boolean useAlpha) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length && !useAlpha; i++) {
            pixels[i] |= 0xFF000000;
        }
    }

    public int a() {
        return width;
    }

    /** Sets whether it is filtered when drawn. */
    public void a(boolean filtering) {
        this.filtering = filtering;
    }

    public int b() {
        return height;
    }
}
