// Stand-in for the curve library's path: joined cubic Bezier segments, sampled over t in [0, 1].
package b.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private final List<b_2> segments = new ArrayList<>();

    public a_2() {
    }

    /** Removes all segments. */
    public void a() {
        segments.clear();
    }

    /** Appends the segment with control points p, q, r, s. */
    public void a(b.b.a_2 p, b.b.a_2 q, b.b.a_2 r, b.b.a_2 s) {
        segments.add(new b_2(p, q, r, s));
    }

    /** Appends the segment seg. */
    public void a(b_2 seg) {
        segments.add(seg);
    }

    /**
     * A new point at t over the whole path: t is clamped to [0, 1] and split evenly among the
     * segments. An empty path has no points to follow, so it answers a new point at the origin.
     */
    public b.b.a_2 a(float t) {
        int n = segments.size();
        if (n == 0) {
            return new b.b.a_2(0f, 0f, 0f);
        }
        if (!(t > 0f)) {
            t = 0f; // also catches NaN
        } else if (t > 1f) {
            t = 1f;
        }
        int i = Math.min((int) (t * n), n - 1);
        float u = t * n - i;
        b_2 s = segments.get(i);
        float v = 1f - u;
        float w0 = v * v * v;
        float w1 = 3f * v * v * u;
        float w2 = 3f * v * u * u;
        float w3 = u * u * u;
        return new b.b.a_2(
                w0 * s.a.a + w1 * s.b.a + w2 * s.c.a + w3 * s.d.a,
                w0 * s.a.b + w1 * s.b.b + w2 * s.c.b + w3 * s.d.b,
                w0 * s.a.c + w1 * s.b.c + w2 * s.c.c + w3 * s.d.c);
    }
}
