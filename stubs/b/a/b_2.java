// Stand-in for the curve library's segment: the four control points a, b, c, d of one cubic Bezier.
package b.a;

public class b_2 {

    public b.b.a_2 a;
    public b.b.a_2 b;
    public b.b.a_2 c;
    public b.b.a_2 d;

    public b_2(b.b.a_2 a, b.b.a_2 b, b.b.a_2 c, b.b.a_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
