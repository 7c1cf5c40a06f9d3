/*
 * Uses the same formulas as FireflyDrift: sway stays between 0 and 1 and scale between 5 and 10,
 * and both start mid-range at elapsedTime 0, at 0.5 and 7.5.
 */
package com.valdenor.tapleavesfree.scene;

import com.valdenor.tapleavesfree.animation.HoverAnimation;

import geometry.curve.Path;

class FireflyPulseA extends HoverAnimation
{
  final FireflyScene scene;

  FireflyPulseA( FireflyScene scene, Firefly target, Path path )
  {
    super( target, path );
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
