/*
 * A WobbleAnimation whose weight is cos(t) + 1 degrees in radians: 0 to 2 degrees, starting at its
 * peak, about 0.035, when elapsedTime is 0.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.valdenor.tapleavesfree.animation.WobbleAnimation;

class LeafSwayC extends WobbleAnimation
{
  final SeasonalLeafScene scene;

  LeafSwayC(SeasonalLeafScene scene, an leaf)
  {
    super(leaf);
    this.scene = scene;
  }

  @Override
  protected float computeWeight(float elapsedTime)
  {
    return (float)Math.toRadians( (Math.cos(elapsedTime) * 1.0f + 1.0f));
  }
}
