/*
 * Base GL renderer that passes each surface callback first to an optional delegate and then to
 * empty hooks that subclasses override. Drawing, touch and resize hooks run while holding
 * WallpaperService.LOCK. The handlingEvent flag makes onDrawFrame skip frames while a touch,
 * resize or release is in progress. onSurfaceChanged keeps the previous size so hasSizeChanged can
 * report a width change.
 */
package com.valdenor.tapleavesfree;

import android.content.Context;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class BaseRenderer implements a.a.a.a.k {

  protected Context context;
  protected int width;
  protected int height;
  protected int previousWidth;
  protected int previousHeight;
  protected boolean handlingEvent;
  protected a.a.a.a.k delegate;
  protected boolean firstSurface;

  public BaseRenderer(Context context) {
    this.context = context;
    width = 1;
    height = 1;
    previousWidth = 1;
    previousHeight = 1;
    handlingEvent = false;
    firstSurface =true;
  }

  private void forwardSurfaceChanged(GL10 gl, int width, int height) {
    if (delegate != null) {
      delegate.onSurfaceChanged(gl, width, height);
    }
  }

  private void forwardSurfaceCreated(GL10 gl, EGLConfig config) {
    if (delegate != null) {
      delegate.onSurfaceCreated(gl, config);
    }
  }

  private void forwardRelease() {
    if (delegate != null) {
      delegate.e();
    }
  }

  public void setDelegate(a.a.a.a.k delegate) {
    this.delegate = delegate;
  }

  public void onTouch(MotionEvent event) {
  }

  public void onDraw(GL10 gl) {
  }

  public void onResize(GL10 gl, int width, int height) {
  }

  public void onSurfaceInit(GL10 gl, EGLConfig config) {
  }

  /**
   * Returns true when the surface is wider than it is tall.
   */
  public boolean isWidening() {
    return width > height;
  }

  /**
   * Dispatches a touch event to onTouch while holding the wallpaper lock.
   */
  public void dispatchTouch(MotionEvent event) {
    // Set before LOCK is taken, so onDrawFrame starts skipping frames even while this thread waits
    // for the lock.
    handlingEvent = true;
    synchronized (WallpaperService.LOCK) {
      onTouch(event);
    }
    handlingEvent = false;
  }

  /**
   * Poll this from others methods to know when width has actually changed.
   */
  public boolean hasSizeChanged() {
    // Only width is compared: going from 1080x1920 to 1080x1000 returns false.
    return width != previousWidth;
  }

  public void onRelease() {
  }

  public void onTeardown() {
  }

  @Override
  public synchronized void e() {
    forwardRelease();
    onTeardown();
  }

  public synchronized void releaseAll() {
    handlingEvent = true;
    onRelease();
    handlingEvent = false;
  }

  @Override
  public synchronized void onDrawFrame(GL10 gl) {
    if (!handlingEvent) {
      synchronized (WallpaperService.LOCK) {
        onDraw(gl);
      }
    }
  }

  @Override
  public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
    handlingEvent = true;
    // The old size is saved before it is overwritten. On the first surface it is set to the new
    // size, so hasSizeChanged does not report a change from the initial 1 by 1 placeholder.
    previousWidth = this.width;
    previousHeight = this.height;
    this.width = width;
    this.height = height;
    if (firstSurface) {
        this.previousWidth = width;
        this.previousHeight = height;
    }
    synchronized (WallpaperService.LOCK) {
      // The delegate sees the new size before this renderer's onResize runs.
      forwardSurfaceChanged(gl, width, height);
      onResize(gl, width, height);
    }
    handlingEvent = false;
    firstSurface = false;
  }

  @Override
  public synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
    forwardSurfaceCreated(gl, config);
    onSurfaceInit(gl, config);
  }
}
