package com.a.a;

/**
 * Stand-in for the 3D engine's vector: x, y and z in b, c and d (also red, green and blue).
 */
public class ay {
    /** The origin; never changed. */
    public static final ay a = new ay();

    public float b;
    public float c;
    public float d;

    public ay() {
    }

    public ay(float x, float y, float z) {
        b = x;
        c = y;
        d = z;
    }

    /** Transforms this point in place by the matrix, its translation row included. */
    public void a(al m) {
        float[][] e = m.e;
        float x = b, y = c, z = d;
        b = x * e[0][0] + y * e[1][0] + z * e[2][0] + e[3][0];
        c = x * e[0][1] + y * e[1][1] + z * e[2][1] + e[3][1];
        d = x * e[0][2] + y * e[1][2] + z * e[2][2] + e[3][2];
    }

    /** Copies the argument into this vector. */
    public void a(ay v) {
        b(v.b, v.c, v.d);
    }

    /** Scales in place. */
    public void a(float s) {
        b(b * s, c * s, d * s);
    }

    /** A copy of unit length (the zero vector stays zero). */
    public ay b() {
        float len = (float) Math.sqrt(b * b + c * c + d * d);
        return len == 0 ? new ay() : new ay(b / len, c / len, d / len);
    }

    public void b(float x, float y, float z) {
        b = x;
        c = y;
        d = z;
    }

    /** This minus the argument, as a new vector. */
    public ay e(ay v) {
        return new ay(b - v.b, c - v.c, d - v.d);
    }

    /** Adds the argument in place. */
    public void f(ay v) {
        b(b + v.b, c + v.c, d + v.d);
    }
}
