// Stand-in for the math library's Quad: the four control points of one curve-library segment.
package math.curve;

import geometry.vector.Vector3;

public class Quad extends b.a.b_2 {

    /** path is the path the quad is made for; nothing needs it, so it is not kept. */
    public Quad(b.a.a_2 path, Vector3 p0, Vector3 p1, Vector3 p2, Vector3 p3) {
        super(p0, p1, p2, p3);
    }
}
