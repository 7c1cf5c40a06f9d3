/*
 * Overrides only the scale with the same curve as FireflyPulseE, 5 * cos(7t) + 5, going from 10 at
 * elapsedTime 0 down to 0 and back.
 */
package com.valdenor.tapleavesfree.scene;

import com.valdenor.tapleavesfree.animation.HoverAnimation;

import geometry.curve.Path;

class FireflyPulseF extends HoverAnimation
{
  final FireflyScene scene;

  FireflyPulseF(FireflyScene scene, Firefly target, Path path)
  {
    super(target, path);
    this.scene = scene;
  }

  @Override
  protected float computeScale(float elapsedTime)
  {
    return  (float)(Math.cos(7.0f * elapsedTime) * 5.0f + 5.0f);
  }
}
