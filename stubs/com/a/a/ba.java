package com.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the 3D engine's texture info: texture layers by id and mode, and the texture
 * coordinates of one triangle.
 */
public class ba {
    private final List<int[]> layers = new ArrayList<>();
    private float[] uv;

    public ba(int textureId) {
        layers.add(new int[] {textureId, 0});
    }

    public ba(int textureId, float u0, float v0, float u1, float v1, float u2, float v2) {
        this(textureId);
        uv = new float[] {u0, v0, u1, v1, u2, v2};
    }

    /** Adds a layer of that texture, blended in that mode. */
    public void a(int textureId, int mode) {
        layers.add(new int[] {textureId, mode});
    }

    int textureId() {
        return layers.get(0)[0];
    }
}
