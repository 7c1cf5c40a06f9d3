/*
 * A WobbleAnimation whose weight is sin(0.5t) * 2 + 2 degrees in radians: 0 to 4 degrees, up to
 * about 0.070, on a slower cycle of 4π, about 12.57.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.valdenor.tapleavesfree.animation.WobbleAnimation;

class LeafSwayD extends WobbleAnimation
{
  final SeasonalLeafScene scene;

  LeafSwayD(SeasonalLeafScene scene, an leaf)
  {
    super( leaf );
    
    this.scene = scene;
  }

  @Override
  protected float computeWeight(float elapsedTime)
  {
    return (float)Math.toRadians((Math.sin(0.5D * elapsedTime) * 2.0D + 2.0D));
  }
}
