/*
 * Overrides only the scale, 5 * cos(7t) + 5, between 0 and 10, starting at 10 and repeating about
 * every 0.898 time units.
 */
package com.valdenor.tapleavesfree.scene;

import com.valdenor.tapleavesfree.animation.HoverAnimation;

import geometry.curve.Path;

class FireflyPulseE extends HoverAnimation
{
  final FireflyScene scene;

  FireflyPulseE(FireflyScene scene, Firefly target, Path path)
  {
    super(target, path);
    this.scene = scene;
  }

  @Override
  protected float computeScale(float elapsedTime)
  {
    return (float)(Math.cos(7.0f * elapsedTime) * 5.0f + 5.0f);
  }
}
