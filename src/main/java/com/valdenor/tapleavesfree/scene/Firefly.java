package com.valdenor.tapleavesfree.scene;

import com.a.a.ag;
import com.a.a.an;
import com.a.a.aw;
import com.a.a.ay;

/**
 * A firefly model with an optional glow whose position follows every move of the model; all glow
 * work is skipped when glow is null.
 */
public class Firefly extends an {
    public ag getGlow() {
        return glow;
    }

    protected ag glow;

    public Firefly(an model, ag glow) {
        super(model, true);
        this.v();
        a("firefly_1");
        a(aw.b);
        a(100);
        j();
        // When glow is null the field stays unset, so every later glow step is skipped.
        if (glow != null) {
            this.glow = glow;
            this.glow.a(255f, 255f, 150f);
            this.glow.a(60f);
        }
    }

    private void resetPosition() {

        if(this.glow != null) {
            this.glow.b(new ay());
        }
    }

    /**
     * Reads the glow's position, adds the offset and writes it back, so repeated moves add up.
     */
    private void offsetPosition(float x, float y, float z) {

        if(this.glow != null) {
            ay pos = this.glow.d();
            pos.b += x;
            pos.c += y;
            pos.d += z;
            this.glow.b(pos);
        }
    }

    @Override
    public void a(float x, float y, float z) {
        super.a(x, y, z);
        offsetPosition(x, y, z);
    }

    @Override
    public void a(int opacity) {
        super.a(opacity);
        if(glow != null) {
            // Opacity is clamped to 0 to 100 before scaling; for example 50 gives 127.5 for each
            // channel and 100 gives 255.
            opacity = (opacity < 0) ? 0 : opacity;
            opacity = (opacity > 100) ? 100 : opacity;
            float k = opacity * (1f * 255 / 100);
            glow.a(k, k, k);
        }
    }
    /***
     * Applies the vector to the firefly and offsets its glow by it.
     * @param pos vector to apply
     */
    @Override
    public void a(ay pos) {
        super.a(pos);
        offsetPosition(pos.b, pos.c, pos.d);
    }

    @Override
    public void b() {
        super.b();
        // The base reset runs first, then the glow goes back to a new, default ay.
        this.resetPosition();
    }

    /***
     * Resets the firefly and its glow, then moves both by the given offsets.
     * @param x position
     * @param y position
     * @param z position
     */
    public void setPosition(float x, float y, float z) {
        // Resetting first makes the relative moves that follow act as an absolute placement for
        // both the model and its glow.
        this.b();
        this.a(x, y, z);
    }
}
