/*
 * Builds four corner values on each call to a(n), from the integer pairs (d,e), (d,g), (f,g) and
 * (f,e) through af.a. A fifth value comes from (l,m) unless l holds the sentinel -999999999. All
 * of them are combined with two values taken from the object in field a, and the four corners go
 * to the d held in c. When p is set, two texture entries are first rebuilt from pixel bounds, and
 * when r is set one more value is built and passed to b. Once a() has set o, a(n) does nothing.
 */
package com.a.a.a;

import com.a.a.af;
import com.a.a.al;
import com.a.a.an;
import com.a.a.at;
import com.a.a.ay;
import com.a.a.az;
import com.a.a.ba;
import com.a.a.bb;
import com.a.a.bi;
import com.a.a.f;
import com.a.a.n;

import java.io.Serializable;

public class c implements Serializable {
    private static int s;
    private ay t;
    private int k;
    private int g;
    private ay u;
    private ay v;
    private ay w;
    private boolean o;
    private int j;
    private int f;
    private float n;
    private ay y;
    private int e;
    private int i;
    private bi a;
    private an b;
    private d c;
    private float q;
    private ay x;
    private al z;
    private int d;
    private int l;
    private int m;
    private boolean r;
    private boolean p;
    private int h;

    static {
        s = 0;
    }

    /**
     * Synchronized and guarded by o, so the release runs at most once even when called directly
     * and again from finalize; a and b must be non-null on that first call.
     */
    public synchronized void a() {
        if(!o) {
            o = true;
            a.a(b);
            b.a((Object) null);
            a = null;
            b = null;
            c = null;
        }
    }

    public void a(n renderer) {
        if (!this.o && this.b.h()) {
            at coords;
            float aU;
            float aV;
            float aW;
            float aX;
            // Pixel bounds become fractions of the texture's two size values: h = 32 with a width
            // value of 128 gives 0.25. Entries 0 and 1 share the corners (aU,aX) and (aW,aV).
            if (this.p) {
                coords = this.b.z();
                int textureId = coords.a(0);
                az texture = bb.a().a(textureId);
                aU = ((float) this.h) / texture.a();
                aV = ((float) this.i) / texture.b();
                aW = ((float) this.j) / texture.a();
                aX = ((float) this.k) / texture.b();
                coords.a(0, new ba(textureId, aU, aV, aU, aX, aW, aV));
                coords.a(1, new ba(textureId, aU, aX, aW, aX, aW, aV));
            }
            f matrix = this.a.b();
            boolean hasSecondary = this.l != -999999999;
            ay sV = af.a(matrix, renderer, this.d, this.e, this.n, this.t);
            ay sA = af.a(matrix, renderer, this.d, this.g, this.n, this.u);
            ay sB = af.a(matrix, renderer, this.f, this.g, this.n, this.v);
            ay sC = af.a(matrix, renderer, this.f, this.e, this.n, this.w);
            ay sShadow = hasSecondary ? af.a(matrix, renderer, this.l, this.m, this.n, this.y) : null;
            al mat = this.a.b().f();
            ay surf = this.a.b().a(this.x);
            surf.a(mat);
            sV.f(surf);
            sA.f(surf);
            sB.f(surf);
            sC.f(surf);
            mat = mat.b(this.z);
            sV.a(mat);
            sA.a(mat);
            sB.a(mat);
            sC.a(mat);
            if (hasSecondary) {
                sShadow.f(surf);
                sShadow.a(mat);
            }
            // Corners reach d in the order (d,e), (d,g), (f,e), (f,g), not the order in which they
            // were computed.
            this.c.a(sV, sA, sC, sB);
            this.b.y().a();
            if (this.r) {
                this.b.u().b();
                // surf now refers to the object held in t, the same one passed to af.a for the
                // (d,e) corner.
                surf = this.t;
                if (hasSecondary) {
                    surf.a(sShadow);
                } else {
                    surf.a(sV);
                    surf.f(sA);
                    surf.f(sC);
                    surf.f(sB);
                    surf.a(0.25f);
                }
                this.b.c(surf);
                this.b.a(mat.d(), this.q);
            }
            this.b.g();
        }
    }

    @Override
    protected void finalize() {
        a();
    }
}
