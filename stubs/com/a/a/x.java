package com.a.a;

/**
 * Stand-in for the 3D engine's vertex controller of a quad: c() writes the four vertices that a()
 * holds.
 */
public abstract class x {
    private final ay[] vertices = new ay[4];

    public ay[] a() {
        return vertices;
    }

    public abstract void c();
}
