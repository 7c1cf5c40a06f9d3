/*
 * Concrete wallpaper renderer. buildScene assembles the world: a light obtained from an
 * ObjectPool, camera settings, two border objects, and a LeafShadowScene whose animations join the
 * effects list. Each frame advances every animation by the time since the previous frame, then
 * passes the frame buffer to the world's two calls. onResize reorients the camera for landscape
 * surfaces and makes a new frame buffer when the GL context or width changes. buildScene must run
 * before onResize and onDraw, because both use scene, and onDraw also needs the frame buffer made
 * by onResize.
 */
package com.valdenor.tapleavesfree;

import android.content.Context;
import android.view.MotionEvent;

import com.a.a.ag;
import com.a.a.ak;
import com.a.a.an;
import com.a.a.av;
import com.a.a.aw;
import com.a.a.ay;
import com.a.a.bi;
import com.a.a.f;
import com.a.a.k;
import com.a.a.n;
import com.valdenor.tapleavesfree.animation.Animation;
import com.valdenor.tapleavesfree.scene.LeafShadowScene;
import com.valdenor.tapleavesfree.scene.ObjectPool;
import com.valdenor.tapleavesfree.scene.SceneList;
import com.valdenor.tapleavesfree.util.DebugLog;
import com.valdenor.tapleavesfree.util.MatrixUtils;
import com.valdenor.tapleavesfree.util.TextureLoader;

import java.util.Iterator;
import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class TapLeavesRenderer extends BaseRenderer {

  protected bi scene;
  protected n frameBuffer;
  protected ObjectPool lightPool;
  protected ag light;
  private GL10 glContext;
  protected float rotation;

  protected Vector<Animation> effects;
  protected SceneList layers;

  protected Long lastTime;
  protected Long now;

  public TapLeavesRenderer(Context context) {
    super(context);

    // Runs before any world is built; the static fields it writes are shared by every instance.
    configureGlobals();

    rotation = 0;

    effects = new Vector<>();
    layers = new SceneList();

    // Seeding both fields with one instant gives the first tickDelta call a valid starting point.
    now = lastTime = System.currentTimeMillis();
  }

  private void addLeafShadow(bi world) {
    TextureLoader.ensureLeafShadow(context);
    LeafShadowScene leafShadow = new LeafShadowScene();
    leafShadow.populate(world);
    effects.addAll(leafShadow.getEffects());
    layers.add(leafShadow);

  }

  /**
   * Utility: add borders to the world
   */
  private void addBorders(bi world) {
    TextureLoader.ensureBorder(context);
    an p = av.a(1, 1.0f);
    MatrixUtils.applyScale(p, 20f, 60f, 1f);
    // p2 is made from p after the 20 by 60 scale is applied but before p receives its position
    // values, names or the value 100.
    an p2 = new an(p, true);

    // The borders differ in the sign of the first value: p gets -22 and p2 gets 22, each with 0
    // and -30. p2 also receives 180 degrees converted to radians.
    p.a(-22f, 0f, -30f);
    p.a("border");
    p.a(100);
    p.j();
    p.b("border1");

    world.b(p);

    p2.c((float) Math.toRadians(180));
    p2.a(22f, 0f, -30f);
    p2.a("border");
    p2.a(100);
    p2.j();
    p2.b("border2");

    world.b(p2);

  }

  /**
   * Utility: updates the animations.
   */
  private void updateEffects() {
    // One delta is taken per frame and shared by every animation.
    float d = tickDelta();
    for (Iterator iterator = effects.iterator(); iterator.hasNext();) {
      Animation anim = (Animation) iterator.next();
      anim.update(d);
    }
  }

  /**
   * Get elapsed time since last frame. In tenths of a second.
   */
  private float tickDelta() {
    now = System.currentTimeMillis();
    // Milliseconds divided by 100: a 33 ms gap yields 0.33.
    float delta = (now - lastTime) / 100f;
    lastTime = now;
    return delta;
  }

  @Override
  public void onTouch(MotionEvent event) {
  }

  @Override
  public void onDraw(GL10 gl) {
    // Animations are advanced before the world's two calls receive the frame buffer, and f() on
    // the buffer comes last.
    frameBuffer.a(aw.a);

    updateEffects();

    // draw scene
    scene.a(frameBuffer);
    scene.b(frameBuffer);

    frameBuffer.f();
  }

  @Override
  public void onResize(GL10 gl, int width, int height) {

	  DebugLog.log("onUniverseChanged! " + this);

    // fix orientation
    f camera = scene.b();

    // rotation still holds the degrees stored by the last resize, 90 or 0. Its negative, in
    // radians, goes to camera.b before either branch stores a new value.
    camera.b((float) Math.toRadians(-rotation));

    // A 1080 by 1920 surface takes this branch and stores 0; a 1920 by 1080 one takes the else
    // branch and stores 90.
    if (!isWidening()) {
      camera.e();
      rotation = 0;
    } else {

      camera.e();
      camera.a(1f);
      rotation = 90;
      camera.b((float) Math.toRadians(rotation));

    }

    // A new frame buffer is made when the GL context changes or the width changes. The old one is
    // released first.
    if (glContext == null || gl != glContext || hasSizeChanged()) {

      if (frameBuffer != null) {
        frameBuffer.c();
      }

      // The gl object is remembered so that a later resize with a different context triggers a
      // rebuild.
      frameBuffer = new n(gl, width, height);
      glContext = gl;
    }

    // Resetting both times keeps the time spent resizing out of the next animation delta.
    now = lastTime = System.currentTimeMillis();

  }

  @Override
  public void onSurfaceInit(GL10 gl, EGLConfig config) {
	  DebugLog.log("onUniverseCreated! " + this);
  }

  @Override
  public void onRelease() {
	  // Order matters: clearLeaves uses scene and releaseRenderer uses frameBuffer, and cleanup
	  // then sets both to null.
	  clearLeaves();
	  releaseRenderer();
	  cleanup();

	  // buildScene must have run before this, or lightPool is still null.
	  lightPool.dispose();
	  com.a.a.a.b_2.a();
  }

  @Override
  public void onTeardown() {
	  DebugLog.log("onUniverseDestroyed! " + this);
  }

  /**
   * Builds the scene: light, camera, borders and leaves.
   */
  public void buildScene()  {
	  scene = new bi();
	  scene.a(50, 50, 50);
	  
	  lightPool = new ObjectPool(scene);

	  light = lightPool.obtain();
	  light.a(1000f);	  
	  light.a(255f, 255f, 255f);
	  light.b(new ay(0f, 0f, -30f));

	  // adjust camera
	  f camera = scene.b();
	  camera.a(camera.b(), 100f);
	  camera.a(2, 50f);
	  camera.b(new ay(0f, 0f, 0));

	  addBorders(scene);

	  addLeafShadow(scene);

	  scene.b( 1);

	  scene.a(80f, 150f, 0f, 0f, 0f);

  }
  
  public void configureGlobals() {
	    ak.a(0);

	    // 1000 * 20 is 20000.
	    k.d = 1000 * 20;

	    k.A = true;
	    k.O = true;

	    k.v = 0.0f;
	    k.w = 0.01f;
	    k.g = 100.0f;
  }

  public void cleanup()  {
    if (scene != null) {
      scene.a();
      scene = null;
    }

    if (frameBuffer != null) {
      frameBuffer.c();
      frameBuffer = null;
    }

  // context stays null from here on, and addBorders and addLeafShadow pass context to
  // TextureLoader, so buildScene should not run again on this instance.
  context = null;
  setDelegate(null);
  }

  /**
   * Removes all leaves and clears the scene.
   */
  public void clearLeaves() {
    effects.clear();
    layers.clear();
    scene.c();

  }

  public void releaseRenderer() {
    // Uses the current frame buffer, so it must run before cleanup sets frameBuffer to null.
    TextureLoader.releaseAll(frameBuffer);
  }

}
