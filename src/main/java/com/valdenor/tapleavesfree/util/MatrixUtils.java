/*
 * Helpers that pass al values to an nodes. createScale sets entries (0,0), (1,1) and (2,2) of a
 * new al to x, y and z. applyScale and scaleNode both hand that al to node.u().a() and return
 * node.u(), but only applyScale then calls x() and v(). clearTranslation sets index 3 of an al
 * built from A() to (0, 0, 0, 1), gives it to a(), then passes the al from A() itself to c().
 * attachTo shifts the child's u() by the negated parent B() position, applies f() of an al built
 * from the parent's u(), and shifts back.
 */
package com.valdenor.tapleavesfree.util;

import com.a.a.al;
import com.a.a.an;
import com.a.a.ay;

public class MatrixUtils {
    public static al createScale(float x, float y, float z) {
        al result = new al();

        result.a(0, 0, x);
        result.a(1, 1, y);
        result.a(2, 2, z);

        return result;
    }

    public static al applyScale(an node, float x, float y, float
            z) {

        al scale = createScale(x, y, z);

        node.u().a(scale);
        node.x();
        node.v();

        return node.u();
    }

    public static void clearTranslation(an node) {
        al translation = node.A();

        // Copy of the matrix with its translation row reset
        al cleanedMatrix = new al(translation);
        cleanedMatrix.a(3, 0.0f, 0.0f, 0.0f, 1.0f);

        node.a(cleanedMatrix);

        node.c(translation);
    }

    public static void attachTo(an parent, an child) {
        // Transform the child around the parent's position by the
        // parent's inverted matrix, then place it relative to the parent

        al adjust = new al(parent.u()).f();
        ay pos = parent.B();

        al temp = child.u();
        temp.a(-pos.b, -pos.c, -pos.d);
        temp.a(adjust);
        temp.a(pos);

        ay relativePos = child.t().e(parent.t());
        relativePos.a(adjust);
        child.b();
        child.a(relativePos);
    }

    public static al scaleNode(an node, float x, float y, float z) {
        al m = node.u();
        m.a(MatrixUtils.createScale(x, y, z));

        return node.u();
    }
}
