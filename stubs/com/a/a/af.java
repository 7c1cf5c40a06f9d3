package com.a.a;

/**
 * Stand-in for the 3D engine's screen-to-world helper.
 */
public class af {

    /** The world direction from the camera through the pixel (x, y) of the frame buffer. */
    public static ay a(f camera, n fb, int x, int y) {
        float half = fb.width / 2f;
        return camera.toWorld((x - half) / half * camera.fov,
                (y - fb.height / 2f) / half * camera.fov, 1);
    }

    /** The world point seen at the pixel, at that depth in front of the camera; kept in out. */
    public static ay a(f camera, n fb, int x, int y, float depth, ay out) {
        ay p = a(camera, fb, x, y);
        p.a(depth);
        p.f(camera.a());
        if (out == null) {
            return p;
        }
        out.a(p);
        return out;
    }
}
