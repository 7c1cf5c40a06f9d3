/*
 * A HoverAnimation whose sway cycles between 0 and 1 over about 62.8 time units and whose scale
 * cycles between 5 and 10 about every 0.785.
 */
package com.valdenor.tapleavesfree.scene;

import com.valdenor.tapleavesfree.animation.HoverAnimation;

import geometry.curve.Path;

class FireflyDrift extends HoverAnimation
{
  final FireflyScene scene;

  FireflyDrift(FireflyScene scene, Firefly target, Path path)
  {
    super(target, path);
    this.scene = scene;
  }

  @Override
  protected float computeSway(float elapsedTime)
  {
    return (float)(Math.sin(0.1 * elapsedTime) * 0.5f + 0.5f);
  }

  @Override
  protected float computeScale(float elapsedTime)
  {
    return (float)(2.50f * Math.sin(8.0f * elapsedTime) + 7.50f);
  }
}
