/*
 * Overrides only the scale, 5 * sin(10t) + 5, between 0 and 10, starting at 5 and repeating about
 * every 0.628 time units.
 */
package com.valdenor.tapleavesfree.scene;

import com.valdenor.tapleavesfree.animation.HoverAnimation;

import geometry.curve.Path;

class FireflyPulseD extends HoverAnimation
{
  final FireflyScene scene;

  FireflyPulseD(FireflyScene scene, Firefly target, Path path)
  {
    super(target, path);
    this.scene = scene;
  }

  @Override
  protected float computeScale(float elapsedTime)
  {
    return (float)(Math.sin(10.0f * elapsedTime) * 5.0f + 5.0f);
  }
}
