// Stand-in for the geometry library's BezierPath: a curve-library path of a single cubic segment.
package geometry.path;

import geometry.vector.Vector3;

public class BezierPath extends b.a.a_2 {

    /** Replaces the path's segment with the one through these control points. */
    public void setControlPoints(Vector3 p0, Vector3 p1, Vector3 p2, Vector3 p3) {
        a();
        a(p0, p1, p2, p3);
    }
}
