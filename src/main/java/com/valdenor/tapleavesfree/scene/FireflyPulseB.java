/*
 * Overrides only the scale, 5 * sin(8t) + 5, which swings between 0 and 10, starts at 5 and
 * repeats about every 0.785 time units.
 */
package com.valdenor.tapleavesfree.scene;

import com.valdenor.tapleavesfree.animation.HoverAnimation;

import geometry.curve.Path;

class FireflyPulseB extends HoverAnimation
{
  final FireflyScene scene;

  FireflyPulseB(FireflyScene scene, Firefly target, Path path)
  {
    super(target, path);
    this.scene = scene;
  }

  @Override
  protected float computeScale(float elapsedTime)
  {
    return (float)(Math.sin(8.0f * elapsedTime) * 5.0f + 5.0f);
  }
}
