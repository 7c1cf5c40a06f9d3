package com.valdenor.tapleavesfree.util;

import java.io.InputStream;

/**
 * Opens the assets' content for the model and texture readers. The shipped assets hide their
 * content; this project decodes none and has no decoder: its placeholder assets are stored plain,
 * so both methods hand the stream on unchanged.
 */
public class AssetLoader {

    /** Model streams (3DS), before ModelLoader or the engine's reader parses them. */
    public static InputStream decrypt(InputStream in) {
        // The same stream comes back, so closing it stays the caller's job.
        return in;
    }

    /** Texture streams (PNG), before they are decoded into a Bitmap. */
    public static InputStream prepare(InputStream in) {
        return in;
    }
}
