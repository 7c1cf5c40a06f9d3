/*
 * Creates nine Firefly nodes, adds each to the world, and pairs each with a HoverAnimation
 * subclass driven by a Path, plus two PathAnimations on bgFireflies1 and bgFireflies2. Every
 * animation goes into effects, which the caller reads through getEffects, and every firefly goes
 * into fireflies. populate sets the pause state of the hover animations as its last step. detach
 * later removes this scene's effects from the caller's list, passes each firefly to world.a,
 * returns its getGlow value to the pool and clears both vectors.
 */
package com.valdenor.tapleavesfree.scene;

import com.a.a.an;
import com.a.a.av;
import com.a.a.ay;
import com.a.a.bi;
import com.valdenor.tapleavesfree.animation.Animation;
import com.valdenor.tapleavesfree.animation.HoverAnimation;
import com.valdenor.tapleavesfree.animation.PathAnimation;

import java.util.Iterator;
import java.util.Vector;

import geometry.curve.Path;
import geometry.vector.Vector3;

public class FireflyScene extends Scene
{
  /**
   * Animations this scene created; detach removes from the caller's list every element equal to
   * one of these.
   */
  protected Vector effects 	= new Vector();
  /**
   * Every Firefly created by populate, in creation order, so detach can hand each to the world and
   * to the pool.
   */
  protected Vector fireflies 	= new Vector();
  
  public FireflyScene()
  {
    super.setName("firefly_scene");
  }

  public Vector getEffects()
  {
    return effects;
  }

  /**
   * Only appends to effects and fireflies, so calling it again without detach or clearScene keeps
   * the earlier entries next to the new ones.
   */
  public void populate(bi world, ObjectPool fireflyPool,
    boolean paused)
  {
    // These two receive fireflies through c below and are then handed to the two PathAnimations;
    // they are never passed to world.b here nor stored in fireflies.
    an bgFireflies1 = new an(0);
    an bgFireflies2 = new an(0);
    
    bgFireflies1.b( "bgFireflies1" );
    bgFireflies2.b( "bgFireflies2" );
    
    // firefly1 and firefly9 are the only fireflies that take an object from fireflyPool; firefly2
    // to firefly8 are built from firefly1 with null instead.
    Firefly firefly1 = new Firefly(av.a(1, 1f), fireflyPool.obtain());
    firefly1.b("firefly1");
    world.b(firefly1);

    // The second curve starts where the first ends, (30, 30, 18), and ends where the first starts,
    // (-20, -20, 18), so the looping path closes on itself.
    Path fireflyDriftPath1 = new Path();

    fireflyDriftPath1.addCurve(new Vector3(-20, -20, 18), new Vector3(-20, -20, -10),
      new Vector3(28, 28, -10), new Vector3(30, 30, 18));

    fireflyDriftPath1.addCurve(new Vector3(30, 30, 18), new Vector3(10, 10, 18),
      new Vector3(0, 0, 18), new Vector3(-20, -20, 18));

    HoverAnimation fireflyA = new FireflyPulseA(this,
      firefly1, fireflyDriftPath1);
    
    fireflyA.setLooping(true);

    effects.add(fireflyA);

    fireflies.add(firefly1);

    // firefly2 to firefly8 repeat one pattern: a single curve whose four points are identical,
    // that same spot given to setPosition, and a different pulse subclass each; none of the seven
    // is set to loop here.
    Firefly firefly2 = new Firefly(firefly1, null);
    firefly2.b("firefly2");
    world.b(firefly2);

    Path fireflyDriftPath2 = new Path();

    fireflyDriftPath2.addCurve(new Vector3(-30, -20, 18), new Vector3(-30, -20, 18),
      new Vector3(-30, -20, 18), new Vector3(-30, -20, 18));

    HoverAnimation fireflyB = new FireflyPulseB(this,
      firefly2, fireflyDriftPath2);
    
    fireflyB.setPosition(new ay( -30, -20, 18));

    effects.add(fireflyB);
    // firefly2, firefly3 and firefly5 go to bgFireflies1; firefly4, firefly6, firefly7 and
    // firefly8 go to bgFireflies2.
    bgFireflies1.c(firefly2);

    fireflies.add(firefly2);

    Firefly firefly3 = new Firefly(firefly1, null);
    firefly3.b("firefly3");
    world.b(firefly3);

    Path fireflyDriftPath3 = new Path();

    fireflyDriftPath3.addCurve(new Vector3(20, 40, 18), new Vector3(20, 40, 18),
      new Vector3(20, 40, 18), new Vector3(20, 40, 18));

    HoverAnimation fireflyC = new FireflyPulseC(this,
      firefly3, fireflyDriftPath3);
    
    fireflyC.setPosition(new ay( 20, 40, 18));

    effects.add(fireflyC);
    bgFireflies1.c(firefly3);

    fireflies.add(firefly3);

    Firefly firefly4 = new Firefly(firefly1, null);
    firefly4.b("firefly4");
    world.b(firefly4);

    Path fireflyDriftPath4 = new Path();

    fireflyDriftPath4.addCurve(new Vector3(25, -40, 18), new Vector3(25, -40, 18),
      new Vector3(25, -40, 18), new Vector3(25, -40, 18));

    HoverAnimation fireflyD = new FireflyPulseD(this,
      firefly4, fireflyDriftPath4);
    
    fireflyD.setPosition( new ay ( 25, -40, 18));

    effects.add(fireflyD);
    
    bgFireflies2.c(firefly4);

    fireflies.add(firefly4);

    Firefly firefly5 = new Firefly(firefly1, null);
    firefly5.b("firefly5");
    world.b(firefly5);

    Path fireflyDriftPath5 = new Path();

    fireflyDriftPath5.addCurve(new Vector3(30, -50, 18), new Vector3(30, -50, 18),
      new Vector3(30, -50, 18), new Vector3(30, -50, 18));

    HoverAnimation fireflyE = new FireflyPulseE(this,
      firefly5, fireflyDriftPath5);
    
    fireflyE.setPosition( new ay (30, -50, 18));

    effects.add(fireflyE);
    bgFireflies1.c(firefly5);

    fireflies.add(firefly5);

    Firefly firefly6 = new Firefly(firefly1, null);
    firefly6.b("firefly6");
    world.b(firefly6);

    Path fireflyDriftPath6 = new Path();

    fireflyDriftPath6.addCurve(new Vector3(10, 50, 18), new Vector3(10, 50, 18),
      new Vector3(10, 50, 18), new Vector3(10, 50, 18));

    HoverAnimation fireflyF = new FireflyPulseF(this,
      firefly6, fireflyDriftPath6);
    
    fireflyF.setPosition( new ay ( 10, 50, 18));

    effects.add(fireflyF);
    bgFireflies2.c(firefly6);

    fireflies.add(firefly6);

    Firefly firefly7 = new Firefly(firefly1, null);
    firefly7.b("firefly7");
    world.b(firefly7);

    Path fireflyDriftPath7 = new Path();

    fireflyDriftPath7.addCurve(new Vector3(15, 30, 18), new Vector3(15, 30, 18),
      new Vector3(15, 30, 18), new Vector3(15, 30, 18));

    HoverAnimation fireflyG = new FireflyPulseG(this,
      firefly7, fireflyDriftPath7);
    
    fireflyG.setPosition( new ay ( 15, 30, 18));

    effects.add(fireflyG);
    bgFireflies2.c(firefly7);

    fireflies.add(firefly7);

    Firefly firefly8 = new Firefly(firefly1, null);
    firefly8.b("firefly9");
    world.b(firefly8);

    Path fireflyDriftPath8 = new Path();

    fireflyDriftPath8.addCurve(new Vector3(-20, -25, 18), new Vector3(-20, -25, 18),
      new Vector3(-20, -25, 18), new Vector3(-20, -25, 18));

    HoverAnimation fireflyH = new FireflyPulseH(this,
      firefly8, fireflyDriftPath8);
    
    fireflyH.setPosition( new ay (-20, -25, 18));

    effects.add(fireflyH);
    bgFireflies2.c(firefly8);

    fireflies.add(firefly8);

    Firefly firefly9 = new Firefly(av.a(1, 1f), fireflyPool.obtain());
    firefly9.b("firefly10");
    world.b(firefly9);

    Path fireflyDriftPath9 = new Path();

    // The second curve begins at the first one's end, (-10, -40, -5), so the join has no gap; the
    // path finishes at (60, 10, 15).
    fireflyDriftPath9.addCurve(new Vector3(0, -70, -5), new Vector3(5, -30, -5),
      new Vector3(-10, -25, -5), new Vector3(-10, -40, -5));

    fireflyDriftPath9.addCurve(new Vector3(-10, -40, -5), new Vector3(10, -30, -5),
      new Vector3(-5, -15, -5), new Vector3(60, 10, 15));

    HoverAnimation fireflyDrift = new FireflyDrift(this,
      firefly9, fireflyDriftPath9);
    
    fireflyDrift.setLooping(true);

    effects.add(fireflyDrift);

    fireflies.add(firefly9);

    // The two background curves roughly mirror each other in x and y: both start at the origin at
    // z -5 and end at z -10, one heading toward positive x and y, the other toward negative.
    Path bgFlyingFirefliesPath1 = new Path();

    bgFlyingFirefliesPath1.addCurve(new Vector3(0, 0, -5), new Vector3(12, 12, -5),
      new Vector3(15, 9, -10), new Vector3(5, 0, -10));

    PathAnimation bgFirefliesPathA = new PathAnimation(
      bgFireflies1, bgFlyingFirefliesPath1);

    effects.add(bgFirefliesPathA);

    Path bgFlyingFirefliesPath2 = new Path();

    bgFlyingFirefliesPath2.addCurve(new Vector3(0, 0, -5), new Vector3(-10, -10, -5),
      new Vector3(-13, -9, -10), new Vector3(-5, 0, -10));

    PathAnimation bgFirefliesPathB = new PathAnimation(
      bgFireflies2, bgFlyingFirefliesPath2);

    effects.add(bgFirefliesPathB);

    // Only effects that are HoverAnimation instances, which include all nine firefly animations,
    // get setPaused; other effects are left as they are.
    Iterator iter = effects.iterator();
    Animation animation;
    
    while(iter.hasNext())
    {
      animation = (Animation)iter.next();
      
      if(animation instanceof HoverAnimation)
        ((HoverAnimation)animation).setPaused(paused);
    }
  }

  /**
   * Undoes populate in a fixed order: strip this scene's effects from the caller's list, handle
   * each firefly, then clear; clearing first would leave removeAll and the loop with nothing to
   * act on.
   */
  @Override
  public void detach(Vector effects, bi world, ObjectPool fireflyPool)
  {
    effects.removeAll(this.effects);
 
    an firefly;
    
    for(int i = 0; i < this.fireflies.size(); i++)
    {
      // Entries are cast to an for world.a and to Firefly for getGlow; populate stores only
      // Firefly objects here.
      firefly = (an)fireflies.get(i);
      
      world.a(firefly);
      
      fireflyPool.release(((Firefly)firefly).getGlow());
    }
    
    clearScene();
  }

  @Override
  public void clearScene()
  {
    effects.clear();
    fireflies.clear();
  }
}
