package com.a.a;

/**
 * Stand-in for the 3D engine's 4x4 matrix. Points are row vectors multiplied from the left, so
 * rows 0 to 2 hold the linear part and row 3 the translation.
 */
public class al {
    final float[][] e = new float[4][4];

    /** The identity. */
    public al() {
        b();
    }

    public al(al m) {
        for (int i = 0; i < 4; i++) {
            System.arraycopy(m.e[i], 0, e[i], 0, 4);
        }
    }

    /** This = this times m: m applies after this matrix. */
    public void a(al m) {
        float[][] r = new float[4][4];
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                r[i][j] = e[i][0] * m.e[0][j] + e[i][1] * m.e[1][j] + e[i][2] * m.e[2][j]
                        + e[i][3] * m.e[3][j];
            }
        }
        for (int i = 0; i < 4; i++) {
            System.arraycopy(r[i], 0, e[i], 0, 4);
        }
    }

    public void a(ay v) {
        a(v.b, v.c, v.d);
    }

    /** Translates after the linear part. */
    public void a(float x, float y, float z) {
        e[3][0] += x;
        e[3][1] += y;
        e[3][2] += z;
    }

    /** Sets a whole row. */
    public void a(int row, float v0, float v1, float v2, float v3) {
        e[row][0] = v0;
        e[row][1] = v1;
        e[row][2] = v2;
        e[row][3] = v3;
    }

    /** Sets one element. */
    public void a(int row, int col, float v) {
        e[row][col] = v;
    }

    /** Resets to the identity. */
    public void b() {
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {
                e[i][j] = i == j ? 1 : 0;
            }
        }
    }

    /** This times m, as a new matrix. */
    public al b(al m) {
        al r = new al(this);
        r.a(m);
        return r;
    }

    /** The translation row as a vector. */
    public ay c() {
        return new ay(e[3][0], e[3][1], e[3][2]);
    }

    /** The z axis (row 2) as a vector. */
    public ay d() {
        return new ay(e[2][0], e[2][1], e[2][2]);
    }

    /** The inverse of this affine matrix, as a new matrix. */
    public al f() {
        float[][] m = e;
        float c00 = m[1][1] * m[2][2] - m[1][2] * m[2][1];
        float c01 = m[1][2] * m[2][0] - m[1][0] * m[2][2];
        float c02 = m[1][0] * m[2][1] - m[1][1] * m[2][0];
        float det = m[0][0] * c00 + m[0][1] * c01 + m[0][2] * c02;
        al r = new al();
        float[][] n = r.e;
        n[0][0] = c00 / det;
        n[1][0] = c01 / det;
        n[2][0] = c02 / det;
        n[0][1] = (m[0][2] * m[2][1] - m[0][1] * m[2][2]) / det;
        n[1][1] = (m[0][0] * m[2][2] - m[0][2] * m[2][0]) / det;
        n[2][1] = (m[0][1] * m[2][0] - m[0][0] * m[2][1]) / det;
        n[0][2] = (m[0][1] * m[1][2] - m[0][2] * m[1][1]) / det;
        n[1][2] = (m[0][2] * m[1][0] - m[0][0] * m[1][2]) / det;
        n[2][2] = (m[0][0] * m[1][1] - m[0][1] * m[1][0]) / det;
        ay t = new ay(-m[3][0], -m[3][1], -m[3][2]);
        t.a(r);
        r.a(3, t.b, t.c, t.d, 1);
        return r;
    }

    /**
     * A rotation by the angle (radians) about the x, y or z axis (0, 1 or 2); about z a positive
     * angle turns x towards -y, which is anticlockwise on the screen, as y points down.
     */
    static al rotation(int axis, float angle) {
        al r = new al();
        int p = (axis + 1) % 3, q = (axis + 2) % 3;
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle);
        r.e[p][p] = cos;
        r.e[p][q] = -sin;
        r.e[q][p] = sin;
        r.e[q][q] = cos;
        return r;
    }
}
