// Stand-in for the GL wallpaper bridge's renderer interface: GL surface and frame callbacks, and e() on release.
package a.a.a.a;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public interface k {

    void onSurfaceCreated(GL10 gl, EGLConfig config);

    void onSurfaceChanged(GL10 gl, int width, int height);

    void onDrawFrame(GL10 gl);

    /** The renderer is released; the last call it receives. */
    void e();
}
