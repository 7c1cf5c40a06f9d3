package com.a.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts decodes across all callers so that a collection runs on every tenth call.
 */
public class a_2 {
    private static int decodes = 0;

    // helper function for decoding InputStreams.  Should be used instead of
    // BitmapFactory.decodeStream.
    public static Bitmap a(InputStream in) throws IOException {

        // Wrap unbuffered streams before decoding.
        if( !(in instanceof BufferedInputStream) )
            in = new BufferedInputStream(in, 2 * 1024);

        // Counted before decoding, so memory freed by the collection is available to this decode.
        countDecode();

        Bitmap b = BitmapFactory.decodeStream(in);
        // The stream is always closed here, so callers must not read from it afterwards.
        in.close();

        return b;
    }

    // Forces garbage collection and finalization after every tenth decode.
    private static void countDecode() {
        ++decodes;
        // The reset to 0 below means the collection runs on calls 10, 20, 30 and so on.
        if (decodes >= 10) {
            System.gc();
            System.runFinalization();
            System.gc();
            decodes = 0;
        }
    }
}
