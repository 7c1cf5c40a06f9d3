// Stand-in for the geometry library's curve Path: a curve-library path whose curves chain.
package geometry.curve;

import geometry.vector.Vector3;

public class Path extends b.a.a_2 {

    /** Appends one cubic segment after the ones already added. */
    public void addCurve(Vector3 p0, Vector3 p1, Vector3 p2, Vector3 p3) {
        a(p0, p1, p2, p3);
    }
}
