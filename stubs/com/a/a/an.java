package com.a.a;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the 3D engine's object: a named mesh with its placement. A point p of the mesh is
 * placed at (p - pivot) * rotation * scale + pivot + translation + origin, then by the first
 * parent's placement; the rotation matrix may also carry a scale or a translation row. No pixels
 * are drawn: texture, opacity, colour and the int settings are only kept.
 */
public class an {
    private static final AtomicInteger ids = new AtomicInteger();

    final int id = ids.incrementAndGet();
    private String name = "object" + id;
    am mesh;
    private al rotation = new al();
    private al textureMatrix = new al();
    private ay translation = new ay();
    private ay pivot = new ay();
    private ay origin = new ay();
    private float scale = 1;
    private final List<an> parents = new ArrayList<>();
    private final List<an> children = new ArrayList<>();
    /** The world that holds it, for collision checks. */
    bi world;
    boolean visible = true;
    boolean pickable = true;
    /** Collision role: 1 = can be hit by picks and collision checks, 2 = checks itself. */
    int collisionRole;
    String texture;
    private ba textureInfo;
    private at polygonTextures;
    private int opacity = 100;
    private aw color;
    private Object userObject;
    private boolean flagB;
    private int settingC;
    private int settingD;

    /** An empty object: a group node or the base of a merge. */
    public an(int maxTriangles) {
        mesh = new am(new float[0]);
    }

    /** A copy of src, sharing its mesh when reuseMesh is set; parents and children stay behind. */
    public an(an src, boolean reuseMesh) {
        mesh = reuseMesh ? src.mesh : new am(src.mesh.v.clone());
        rotation = new al(src.rotation);
        textureMatrix = new al(src.textureMatrix);
        translation = src.t();
        pivot = src.B();
        origin = new ay(src.origin.b, src.origin.c, src.origin.d);
        scale = src.scale;
        visible = src.visible;
        pickable = src.pickable;
        collisionRole = src.collisionRole;
        texture = src.texture;
        textureInfo = src.textureInfo;
        opacity = src.opacity;
        color = src.color;
        flagB = src.flagB;
        settingC = src.settingC;
        settingD = src.settingD;
    }

    an(float[] triangles) {
        mesh = new am(triangles);
    }

    /** The world transformation: own placement, then the first parent's. */
    public al A() {
        al m = scaledRotation();
        ay p = new ay(-pivot.b, -pivot.c, -pivot.d);
        p.a(m);
        m.a(3, p.b + pivot.b + translation.b + origin.b, p.c + pivot.c + translation.c + origin.c,
                p.d + pivot.d + translation.d + origin.d, 1);
        if (!parents.isEmpty()) {
            m.a(parents.get(0).A());
        }
        return m;
    }

    private al scaledRotation() {
        al m = new al(rotation);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                m.e[i][j] *= scale;
            }
        }
        return m;
    }

    /** The rotation pivot. */
    public ay B() {
        return new ay(pivot.b, pivot.c, pivot.d);
    }

    /** Attaches any object of the caller's (null detaches it). */
    public void a(Object userObject) {
        this.userObject = userObject;
    }

    /** Sets the texture by its name in the texture store. */
    public void a(String textureName) {
        texture = textureName;
    }

    /** Sets the rotation matrix; the scale goes back to 1, as the matrix carries any scale. */
    public void a(al m) {
        rotation = new al(m);
        scale = 1;
    }

    /** Whether q is a child of this object. */
    public boolean a(an q) {
        return children.contains(q);
    }

    /** A new object holding the meshes of both, in object space. */
    public static an a(an first, an second) {
        float[] v = new float[first.mesh.v.length + second.mesh.v.length];
        System.arraycopy(first.mesh.v, 0, v, 0, first.mesh.v.length);
        System.arraycopy(second.mesh.v, 0, v, first.mesh.v.length, second.mesh.v.length);
        return new an(v);
    }

    /** Sets the additional colour. */
    public void a(aw color) {
        this.color = color;
    }

    /** Translates by the vector. */
    public void a(ay v) {
        translation.f(v);
    }

    /** Rotates by the angle (radians) about an axis through the pivot. */
    public void a(ay axis, float angle) {
        ay n = axis.b();
        float cos = (float) Math.cos(angle), sin = (float) Math.sin(angle), t = 1 - cos;
        float[] u = {n.b, n.c, n.d};
        al r = new al();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // Turns the same way as al.rotation about the x, y and z axes.
                float cross = i == j ? 0 : (((j - i + 3) % 3 == 1) ? -1 : 1) * u[3 - i - j];
                r.e[i][j] = t * u[i] * u[j] + (i == j ? cos : cross * sin);
            }
        }
        rotation.a(r);
    }

    /** Sets the texture info (layers and coordinates). */
    public void a(ba info) {
        textureInfo = info;
    }

    /** Rotates by the angle (radians) about the x axis. */
    public void a(float angle) {
        rotation.a(al.rotation(0, angle));
    }

    /** Translates by (x, y, z). */
    public void a(float x, float y, float z) {
        translation.b(translation.b + x, translation.c + y, translation.d + z);
    }

    /** Sets the opacity, 0 to 100 (100 is opaque). */
    public void a(int opacity) {
        this.opacity = opacity;
    }

    /** Clears the translation. */
    public void b() {
        translation = new ay();
    }

    public void b(String name) {
        this.name = name;
    }

    /** Sets the texture matrix. */
    public void b(al m) {
        textureMatrix = new al(m);
    }

    /** Whether p is a parent of this object. */
    public boolean b(an p) {
        return parents.contains(p);
    }

    /** Sets the origin, a translation that b() does not clear. */
    public void b(ay origin) {
        this.origin = new ay(origin.b, origin.c, origin.d);
    }

    /**
     * The id of the nearest other object of the world that a ray from this object's centre along
     * dir meets within dist, or -100 when there is none.
     */
    public int b(ay dir, float dist) {
        if (world == null) {
            return -100;
        }
        float[] box = mesh.c();
        ay centre = new ay((box[0] + box[1]) / 2, (box[2] + box[3]) / 2, (box[4] + box[5]) / 2);
        centre.a(A());
        an hit = (an) world.pick(centre, dir.b(), dist, this)[1];
        return hit == null ? -100 : hit.id;
    }

    public void b(boolean flag) {
        flagB = flag;
    }

    /** Rotates by the angle (radians) about the y axis. */
    public void b(float angle) {
        rotation.a(al.rotation(1, angle));
    }

    /** Sets the collision role. */
    public void b(int role) {
        collisionRole = role;
    }

    /** Sets the translation to the matrix's translation row. */
    public void c(al m) {
        translation = m.c();
    }

    /** Makes q a child of this object: q moves with it. */
    public void c(an q) {
        if (!children.contains(q)) {
            children.add(q);
            q.parents.add(this);
        }
    }

    /** Sets the rotation pivot, in object space. */
    public void c(ay pivot) {
        this.pivot = new ay(pivot.b, pivot.c, pivot.d);
    }

    /** Shows or hides the object; hidden objects are not picked. */
    public void c(boolean visible) {
        this.visible = visible;
    }

    /** Rotates by the angle (radians) about the z axis. */
    public void c(float angle) {
        rotation.a(al.rotation(2, angle));
    }

    public void c(int setting) {
        settingC = setting;
    }

    /** Drops the parent p. */
    public void d(an p) {
        parents.remove(p);
        p.children.remove(this);
    }

    /** Scales by the factor. */
    public void d(float factor) {
        scale *= factor;
    }

    public void d(int setting) {
        settingD = setting;
    }

    /** Whether the object takes part in picking and collision. */
    public void e(boolean pickable) {
        this.pickable = pickable;
    }

    /** Sets the scale. */
    public void e(float scale) {
        this.scale = scale;
    }

    /** Takes changed vertices: the bounds are computed again. */
    public void g() {
        mesh.a();
    }

    /** Whether the object is shown. */
    public boolean h() {
        return visible;
    }

    /** Builds the object after it is set up: its bounds. */
    public void j() {
        mesh.a();
    }

    /** The parents. */
    public an[] l() {
        return parents.toArray(new an[0]);
    }

    public String n() {
        return name;
    }

    /** The translation. */
    public ay t() {
        return new ay(translation.b, translation.c, translation.d);
    }

    /** The rotation matrix itself. */
    public al u() {
        return rotation;
    }

    /** Clears the rotation and the scale. */
    public void v() {
        rotation = new al();
        scale = 1;
    }

    /** The texture matrix itself. */
    public al w() {
        return textureMatrix;
    }

    /** Bakes the rotation and scale, about the pivot, into the mesh. */
    public void x() {
        al m = scaledRotation();
        float[] v = mesh.v;
        for (int i = 0; i < v.length; i += 3) {
            ay p = new ay(v[i] - pivot.b, v[i + 1] - pivot.c, v[i + 2] - pivot.d);
            p.a(m);
            v[i] = p.b + pivot.b;
            v[i + 1] = p.c + pivot.c;
            v[i + 2] = p.d + pivot.d;
        }
        mesh.a();
    }

    /** The mesh. */
    public am y() {
        return mesh;
    }

    /** The texture info of each polygon. */
    public at z() {
        if (polygonTextures == null) {
            polygonTextures = new at(mesh.v.length / 9, bb.a().d(texture));
        }
        return polygonTextures;
    }
}
