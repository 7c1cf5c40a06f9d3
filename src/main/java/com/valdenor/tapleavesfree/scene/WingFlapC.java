package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.valdenor.tapleavesfree.animation.LeafFlyAnimation;

class WingFlapC extends LeafFlyAnimation {
        final ButterflyScene owner;

        WingFlapC(ButterflyScene owner, ButtScene modelB3, an leaf3) {
            super(modelB3, leaf3);
            this.owner = owner;
        }

        @Override
        protected float computeWobble(float continuous) {
            return (float)Math.abs(82.0 * Math.sin(speed * (double)continuous));
        }

        @Override
        protected float computeEase(float continuous) {
            return (float)(Math.sin(0.2 * (double)continuous - 1.5) * 0.5 + 0.5);
        }
    }
