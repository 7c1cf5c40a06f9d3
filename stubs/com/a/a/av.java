package com.a.a;

/**
 * Stand-in for the 3D engine's primitives.
 */
public class av {

    /**
     * Kind 1: a flat square of that edge length in the x-y plane, facing the camera. Any other
     * kind: a cube of that edge length.
     */
    public static an a(int kind, float size) {
        float h = size / 2;
        if (kind == 1) {
            float[] v = new float[18];
            face(v, 0, 2, 0, h);
            return new an(v);
        }
        float[] v = new float[108];
        for (int f = 0; f < 6; f++) {
            face(v, f * 18, f / 2, f % 2 == 0 ? -h : h, h);
        }
        return new an(v);
    }

    /** Two triangles of a square across the other two axes, at that depth on the axis. */
    private static void face(float[] v, int at, int axis, float depth, float h) {
        float[][] corners = {{-h, -h}, {h, -h}, {h, h}, {-h, h}};
        int[] order = {0, 1, 2, 0, 2, 3};
        for (int k = 0; k < 6; k++) {
            int i = at + 3 * k;
            v[i + axis] = depth;
            v[i + (axis + 1) % 3] = corners[order[k]][0];
            v[i + (axis + 2) % 3] = corners[order[k]][1];
        }
    }
}
