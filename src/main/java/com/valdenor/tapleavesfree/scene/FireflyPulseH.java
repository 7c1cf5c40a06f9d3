/*
 * Overrides only the scale, 5 * cos(10t) + 5, between 0 and 10, starting at 10 and repeating about
 * every 0.628 time units.
 */
package com.valdenor.tapleavesfree.scene;

import com.valdenor.tapleavesfree.animation.HoverAnimation;

import geometry.curve.Path;

class FireflyPulseH extends HoverAnimation
{
  final FireflyScene scene;

  FireflyPulseH(FireflyScene scene, Firefly target, Path path)
  {
    super(target, path);
    this.scene = scene;
  }

  @Override
  protected float computeScale(float elapsedTime)
  {
    return (float)(Math.cos(10.0f * elapsedTime) * 5.0f + 5.0f);
  }
}
