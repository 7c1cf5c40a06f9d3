package com.a.a;

/**
 * Stand-in for the 3D engine's configuration; the values are only kept.
 */
public class k {
    public static boolean A;
    public static boolean O;
    public static int d;
    public static float g;
    public static float v;
    public static float w;
}
