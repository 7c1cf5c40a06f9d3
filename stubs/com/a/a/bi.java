package com.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the 3D engine's world: the objects shown, the lights, the ambient light and the
 * camera. Nothing is drawn; picking finds objects along a ray.
 */
public class bi {
    final List<an> objects = new ArrayList<>();
    final List<ag> lights = new ArrayList<>();
    private final f camera = new f();
    private final int[] ambient = new int[3];
    private final float[] fog = new float[5];
    private int setting;

    /** Disposes of the world: objects and lights. */
    public void a() {
        c();
        lights.clear();
    }

    /** The first object of that name, or null. */
    public an a(String name) {
        for (an o : objects) {
            if (o.n().equals(name)) {
                return o;
            }
        }
        return null;
    }

    /** Removes the object. */
    public void a(an o) {
        if (objects.remove(o)) {
            o.world = null;
        }
    }

    /** Adds the objects. */
    public void a(an[] os) {
        for (an o : os) {
            b(o);
        }
    }

    /**
     * Picks along a ray: {distance, object} of the nearest object that can be hit and that the
     * ray meets within max, or {max, null}.
     */
    public Object[] a(ay origin, ay dir, float max) {
        return pick(origin, dir, max, null);
    }

    /** Fog: start and end distance, then its colour. */
    public void a(float start, float end, float r, float g, float b) {
        fog[0] = start;
        fog[1] = end;
        fog[2] = r;
        fog[3] = g;
        fog[4] = b;
    }

    /** The ambient light. */
    public void a(int r, int g, int b) {
        ambient[0] = r;
        ambient[1] = g;
        ambient[2] = b;
    }

    /** Renders: the frame buffer takes the textures that the shown objects use. */
    public void a(n fb) {
        for (an o : objects) {
            if (o.visible && o.texture != null) {
                fb.textures.add(o.texture);
            }
        }
    }

    /** The camera. */
    public f b() {
        return camera;
    }

    /** Adds the object. */
    public void b(an o) {
        if (!objects.contains(o)) {
            objects.add(o);
            o.world = this;
        }
    }

    public void b(int setting) {
        this.setting = setting;
    }

    /** Draws: counts the shown objects into the frame. */
    public void b(n fb) {
        int drawn = 0;
        for (an o : objects) {
            drawn += o.visible ? 1 : 0;
        }
        fb.drawn = drawn;
    }

    /** Removes all objects. */
    public void c() {
        for (an o : objects) {
            o.world = null;
        }
        objects.clear();
    }

    Object[] pick(ay origin, ay dir, float max, an skip) {
        float nearest = max;
        an found = null;
        for (an o : objects) {
            if (o == skip || !o.visible || !o.pickable || o.collisionRole != 1) {
                continue;
            }
            al m = o.A();
            float[] v = o.mesh.v;
            for (int i = 0; i < v.length; i += 9) {
                ay p0 = new ay(v[i], v[i + 1], v[i + 2]);
                ay p1 = new ay(v[i + 3], v[i + 4], v[i + 5]);
                ay p2 = new ay(v[i + 6], v[i + 7], v[i + 8]);
                p0.a(m);
                p1.a(m);
                p2.a(m);
                float t = hit(origin, dir, p0, p1, p2);
                if (t >= 0 && t <= nearest && (found == null || t < nearest)) {
                    nearest = t;
                    found = o;
                }
            }
        }
        return new Object[] {nearest, found};
    }

    /** Distance along the ray to the triangle, or -1 (Moller-Trumbore). */
    private static float hit(ay o, ay d, ay p0, ay p1, ay p2) {
        ay e1 = p1.e(p0), e2 = p2.e(p0);
        ay h = cross(d, e2);
        float det = dot(e1, h);
        if (Math.abs(det) < 1e-9f) {
            return -1;
        }
        ay s = o.e(p0);
        float u = dot(s, h) / det;
        ay q = cross(s, e1);
        float w = dot(d, q) / det;
        if (u < 0 || w < 0 || u + w > 1) {
            return -1;
        }
        return dot(e2, q) / det;
    }

    private static ay cross(ay a, ay b) {
        return new ay(a.c * b.d - a.d * b.c, a.d * b.b - a.b * b.d, a.b * b.c - a.c * b.b);
    }

    private static float dot(ay a, ay b) {
        return a.b * b.b + a.c * b.c + a.d * b.d;
    }
}
