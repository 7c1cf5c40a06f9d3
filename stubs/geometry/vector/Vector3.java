// Stand-in for the geometry library's Vector3: a curve-library point built from doubles.
package geometry.vector;

public class Vector3 extends b.b.a_2 {

    public Vector3(double x, double y, double z) {
        super((float) x, (float) y, (float) z);
    }
}
