/*
 * Overrides the wobble and ease curves of LeafFlyAnimation for one butterfly; wobble is
 * |80·cos(speed·t)|, 80 at t = 0 and never above that.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.valdenor.tapleavesfree.animation.LeafFlyAnimation;

class WingFlapA extends LeafFlyAnimation {
    final ButterflyScene owner;

        WingFlapA(ButterflyScene owner, ButtScene butterfly, an leaf) {
            super(butterfly, leaf);
            this.owner = owner;
        }

        @Override
        protected float computeWobble(float continuous) {
            return (float)Math.abs(80.0 * Math.cos(speed * (double)continuous));
        }

        @Override
        protected float computeEase(float continuous) {
            // Ranges 0 to 1, about 0.001 at t = 0, and for t ≥ 0 first reaches 1 at t ≈ 8.77.
            return (float)(Math.sin(0.35 * (double)continuous - 1.5) * 0.5 + 0.5);
        }
    }
