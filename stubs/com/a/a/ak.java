package com.a.a;

/**
 * Stand-in for a global setting of the 3D engine; it is only kept.
 */
public class ak {
    private static int value;

    public static void a(int v) {
        value = v;
    }
}
