// Stand-in for the curve library's point: three floats a, b, c (x, y, z).
package b.b;

public class a_2 {

    public float a;
    public float b;
    public float c;

    public a_2(float a, float b, float c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
