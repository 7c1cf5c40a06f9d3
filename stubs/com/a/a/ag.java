package com.a.a;

/**
 * Stand-in for the 3D engine's light: colour, position and reach, switched on or off.
 */
public class ag {
    private final ay color = new ay(255, 255, 255);
    private final ay position = new ay();
    private float reach;
    private boolean enabled = true;

    /** A light in the world. */
    public ag(bi world) {
        world.lights.add(this);
    }

    /** Switches it on. */
    public void a() {
        enabled = true;
    }

    /** Sets the colour (red, green, blue in b, c, d). */
    public void a(ay rgb) {
        color.a(rgb);
    }

    /** Sets the distance it reaches. */
    public void a(float distance) {
        reach = distance;
    }

    /** Sets the colour. */
    public void a(float r, float g, float b) {
        color.b(r, g, b);
    }

    /** Switches it off. */
    public void b() {
        enabled = false;
    }

    /** Sets the position. */
    public void b(ay p) {
        position.a(p);
    }

    /** The colour. */
    public ay c() {
        return new ay(color.b, color.c, color.d);
    }

    /** The position. */
    public ay d() {
        return new ay(position.b, position.c, position.d);
    }
}
