package com.a.a;

/**
 * Stand-in for the 3D engine's mesh, the type an.y() returns: triangles in object space, three
 * vertices of x, y, z each, and their bounds.
 */
public class am {
    float[] v;
    private final float[] bounds = new float[6];

    am(float[] triangles) {
        v = triangles;
        a();
    }

    /** Computes the bounds again after the vertices changed. */
    public void a() {
        for (int k = 0; k < 3; k++) {
            bounds[2 * k] = v.length == 0 ? 0 : Float.MAX_VALUE;
            bounds[2 * k + 1] = v.length == 0 ? 0 : -Float.MAX_VALUE;
        }
        for (int i = 0; i < v.length; i++) {
            int k = i % 3;
            bounds[2 * k] = Math.min(bounds[2 * k], v[i]);
            bounds[2 * k + 1] = Math.max(bounds[2 * k + 1], v[i]);
        }
    }

    /** The bounds: min x, max x, min y, max y, min z, max z. */
    public float[] c() {
        return bounds.clone();
    }
}
