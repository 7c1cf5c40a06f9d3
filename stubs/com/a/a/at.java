package com.a.a;

/**
 * Stand-in for the 3D engine's per-polygon texture info.
 */
public class at {
    private final ba[] polygons;
    private final int textureId;

    at(int polygons, int textureId) {
        this.polygons = new ba[polygons];
        this.textureId = textureId;
    }

    /** The texture id of the polygon: its own info's, else the object's texture. */
    public int a(int polygon) {
        return polygons[polygon] == null ? textureId : polygons[polygon].textureId();
    }

    public void a(int polygon, ba info) {
        polygons[polygon] = info;
    }
}
