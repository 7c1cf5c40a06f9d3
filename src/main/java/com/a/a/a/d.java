/*
 * Stores four values through a(...), and on c() copies them in order into the four-slot array
 * returned by the inherited a().
 */
package com.a.a.a;

import com.a.a.ay;
import com.a.a.x;

class d extends x {
    private ay[] a;

    public d() {
        this.a = new ay[4];
    }

    public void a(ay p1, ay p2, ay p3, ay p4) {
        this.a[0] = p1;
        this.a[1] = p2;
        this.a[2] = p3;
        this.a[3] = p4;
    }

    @Override
    public void c() {
        ay[] vertices = a();
        for (int i = 0; i < 4; i++) {
            vertices[i] = this.a[i];
        }
    }
}
