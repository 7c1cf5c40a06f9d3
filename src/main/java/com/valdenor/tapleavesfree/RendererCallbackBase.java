/*
 * Implements every renderer callback as an empty method, so subclasses override only the callbacks
 * they need.
 */
package com.valdenor.tapleavesfree;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RendererCallbackBase implements a.a.a.a.k  {

@Override
public void onSurfaceCreated(GL10 gl10, EGLConfig eglconfig)
{
}

@Override
public void onSurfaceChanged(GL10 gl10, int width, int height)
{
}

@Override
public void onDrawFrame(GL10 gl10)
{
}

@Override
public void e()
{
}
}
