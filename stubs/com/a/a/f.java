package com.a.a;

/**
 * Stand-in for the 3D engine's camera. It starts at the origin looking along +z, with x to the
 * right and y down, as on the screen. The field of view is the tangent of half its horizontal
 * angle.
 */
public class f {
    private ay position = new ay();
    /** Rows: the camera's right, down and forward axes in the world. */
    private al orientation = new al();
    float fov = 0.8f;

    /** The position. */
    public ay a() {
        return new ay(position.b, position.c, position.d);
    }

    /** The point relative to the camera's position. */
    public ay a(ay point) {
        return point.e(position);
    }

    /** Moves the camera along dir by the distance. */
    public void a(ay dir, float distance) {
        ay step = new ay(dir.b, dir.c, dir.d);
        step.a(distance);
        position.f(step);
    }

    /** Sets the field of view. */
    public void a(float fov) {
        this.fov = fov;
    }

    /** Moves the camera along its view axis: mode 1 out (back), mode 2 in (forward). */
    public void a(int mode, float distance) {
        if (mode == 1 || mode == 2) {
            a(toWorld(0, 0, mode == 2 ? 1 : -1), distance);
        }
    }

    /** The back vector: opposite to the view direction. */
    public ay b() {
        return toWorld(0, 0, -1);
    }

    /** Turns the camera to look at the point, without a turn about the view axis. */
    public void b(ay target) {
        ay forward = target.e(position).b();
        ay right = new ay(forward.d, 0, -forward.b).b();
        if (right.b == 0 && right.d == 0) {
            return; // looking straight up or down, or at its own position
        }
        ay down = new ay(forward.c * right.d - forward.d * right.c,
                forward.d * right.b - forward.b * right.d, forward.b * right.c - forward.c * right.b);
        orientation.a(0, right.b, right.c, right.d, 0);
        orientation.a(1, down.b, down.c, down.d, 0);
        orientation.a(2, forward.b, forward.c, forward.d, 0);
    }

    /** Turns the camera by the angle (radians) about its view axis. */
    public void b(float angle) {
        al turned = al.rotation(2, angle);
        turned.a(orientation);
        orientation = turned;
    }

    /** Resets the orientation: looking along +z again. */
    public void e() {
        orientation.b();
    }

    /** The orientation matrix. */
    public al f() {
        return new al(orientation);
    }

    /** A camera-space vector in world space. */
    ay toWorld(float x, float y, float z) {
        ay v = new ay(x, y, z);
        v.a(orientation);
        return v;
    }
}
