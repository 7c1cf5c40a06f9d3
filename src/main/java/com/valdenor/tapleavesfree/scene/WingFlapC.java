/*
 * Overrides the wobble and ease curves of LeafFlyAnimation for one butterfly; wobble is
 * |82·sin(speed·t)|, 0 at t = 0 and never above 82.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.valdenor.tapleavesfree.animation.LeafFlyAnimation;

class WingFlapC extends LeafFlyAnimation {
        final ButterflyScene owner;

        WingFlapC(ButterflyScene owner, ButtScene butterfly, an leaf) {
            super(butterfly, leaf);
            this.owner = owner;
        }

        @Override
        protected float computeWobble(float continuous) {
            return (float)Math.abs(82.0 * Math.sin(speed * (double)continuous));
        }

        @Override
        protected float computeEase(float continuous) {
            // Ranges 0 to 1, about 0.001 at t = 0, and for t ≥ 0 first reaches 1 at t ≈ 15.35.
            return (float)(Math.sin(0.2 * (double)continuous - 1.5) * 0.5 + 0.5);
        }
    }
