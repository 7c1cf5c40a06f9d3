/*
 * Overrides only the scale with the same curve as FireflyPulseD, 5 * sin(10t) + 5, between 0 and
 * 10 and starting at 5.
 */
package com.valdenor.tapleavesfree.scene;

import com.valdenor.tapleavesfree.animation.HoverAnimation;

import geometry.curve.Path;

class FireflyPulseG
  extends HoverAnimation
{
  final FireflyScene scene;
  
  FireflyPulseG(FireflyScene scene, Firefly target, Path path)
  {
    super(target, path);
    this.scene = scene;
  }
  
  @Override
  protected float computeScale(float elapsedTime)
  {
    return (float)(Math.sin(10.0F * elapsedTime) * 5.0F + 5.0F);
  }
}
