/*
 * Overrides only the scale, 5 * cos(8t) + 5, between 0 and 10; the cosine makes it start at its
 * peak, 10, at elapsedTime 0.
 */
package com.valdenor.tapleavesfree.scene;

import com.valdenor.tapleavesfree.animation.HoverAnimation;

import geometry.curve.Path;

class FireflyPulseC extends HoverAnimation
{
  final FireflyScene scene;

  FireflyPulseC(FireflyScene scene, Firefly target, Path path)
  {
    super(target, path);
    this.scene = scene;
  }

  @Override
  protected float computeScale(float elapsedTime)
  {
    return (float)(Math.cos(8.0f * elapsedTime) * 5.0 + 5.0);
  }
}
