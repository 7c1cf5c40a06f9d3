package com.a.a;

/**
 * Stand-in for the 3D engine's colour (red, green, blue, 0 to 255).
 */
public class aw {
    public static final aw a = new aw(0, 0, 0);
    public static final aw b = new aw(255, 255, 255);
    public static final aw e = new aw(200, 200, 200);

    final int red;
    final int green;
    final int blue;

    public aw(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
