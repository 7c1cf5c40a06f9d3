/*
 * A WobbleAnimation whose weight is sin(t) * 3 + 3 degrees in radians: 0 to 6 degrees, up to about
 * 0.105, starting at 3 degrees, about 0.052.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.valdenor.tapleavesfree.animation.WobbleAnimation;

class LeafSwayA2 extends WobbleAnimation
{
  final SeasonalLeafScene scene;

  LeafSwayA2(SeasonalLeafScene scene, an leaf)
  {
    super( leaf );
    
    this.scene = scene;
  }

  @Override
  protected float computeWeight(float elapsedTime)
  {
    return (float)Math.toRadians(Math.sin(elapsedTime) * 3.0f + 3.0f);
  }
}
