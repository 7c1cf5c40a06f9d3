/*
 * Same weight curve as LeafSwayA2, sin(t) * 3 + 3 degrees converted to radians, ranging from 0 to
 * about 0.105 and repeating every 2π.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.valdenor.tapleavesfree.animation.WobbleAnimation;

class LeafSwayB2 extends WobbleAnimation
{
  final SeasonalLeafScene scene;

  LeafSwayB2(SeasonalLeafScene scene, an leaf)
  {
    super(leaf);
    this.scene = scene;
  }

  @Override
  protected float computeWeight(float elapsedTime)
  {
    return (float)Math.toRadians(Math.sin(elapsedTime) * 3.0 + 3.0f);
  }
}
