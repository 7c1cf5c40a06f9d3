// Stand-in for the GL wallpaper bridge's engine: drives a k renderer from a render thread, as a GL
// wallpaper does, but without GL (null is passed for GL10 and EGLConfig).
package a.a.a.a;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class j extends WallpaperService.Engine {

    private static final int STOP = 0;
    private static final int CREATED = 1;
    private static final int CHANGED = 2;
    private static final int DRAW = 3;

    // Everything below is guarded by lock. The renderer is never called while holding it.
    private final Object lock = new Object();
    private Thread thread;
    private int mode = 1;
    private short pause = 10;
    private boolean resumed;        // starts paused: frames begin after the first d()
    private boolean createdPending;
    private boolean changedPending;
    private boolean sized;          // a surface size is known
    private int width;
    private int height;
    private boolean remake;         // after a resume, resend the last size before the next frame
    private boolean frameWanted;    // a frame is due after a surface change (non-continuous mode)
    private boolean stop;

    public j(i s) {
        s.super();
    }

    /** Takes the renderer and starts the render thread. */
    public void a(k renderer) {
        synchronized (lock) {
            if (thread != null) {
                throw new IllegalStateException("renderer already set");
            }
            thread = new Thread(() -> run(renderer), "a.a.a.a.j render");
            thread.setDaemon(true);
            thread.start();
        }
    }

    /** Render mode: 1 draws continuously; any other value draws a frame only after a surface change. */
    public void a(int mode) {
        synchronized (lock) {
            this.mode = mode;
            lock.notifyAll();
        }
    }

    /** The pause between frames, in ms. */
    public void a(short ms) {
        synchronized (lock) {
            pause = ms;
            lock.notifyAll();
        }
    }

    /** Resume: frames go on, after the last size is sent again. Never waits for the thread. */
    public void d() {
        synchronized (lock) {
            resumed = true;
            remake = true;
            lock.notifyAll();
        }
    }

    /** Pause: frames stop. Never waits for the thread. */
    public void e() {
        synchronized (lock) {
            resumed = false;
            lock.notifyAll();
        }
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        synchronized (lock) {
            createdPending = true;
            lock.notifyAll();
        }
    }

    @Override
    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        synchronized (lock) {
            this.width = width;
            this.height = height;
            sized = true;
            changedPending = true;
            lock.notifyAll();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            d();
        } else {
            e();
        }
    }

    /** Stops the render thread and waits until it has released the renderer. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Thread t;
        synchronized (lock) {
            stop = true;
            lock.notifyAll();
            t = thread;
        }
        if (t == null || t == Thread.currentThread()) {
            return;
        }
        try {
            t.join();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
    }

    private void run(k renderer) {
        try {
            while (true) {
                int job;
                int w;
                int h;
                short ms;
                synchronized (lock) {
                    job = nextJob();
                    w = width;
                    h = height;
                    ms = pause;
                }
                if (job == STOP) {
                    break;
                } else if (job == CREATED) {
                    renderer.onSurfaceCreated(null, null);
                } else if (job == CHANGED) {
                    renderer.onSurfaceChanged(null, w, h);
                } else {
                    renderer.onDrawFrame(null);
                    rest(ms);
                }
            }
        } catch (InterruptedException ex) {
            // taken as a stop
        }
        renderer.e();
    }

    /** Waits for the next job; called holding lock. Surface events come first, then frames. */
    private int nextJob() throws InterruptedException {
        while (true) {
            if (stop) {
                return STOP;
            }
            if (createdPending) {
                createdPending = false;
                return CREATED;
            }
            if (changedPending) {
                changedPending = false;
                frameWanted = true;
                return CHANGED;
            }
            if (resumed && sized) {
                if (remake) {
                    remake = false;
                    frameWanted = true;
                    return CHANGED;
                }
                if (mode == 1 || frameWanted) {
                    frameWanted = false;
                    return DRAW;
                }
            }
            lock.wait();
        }
    }

    /** Sleeps the pause after a frame; a stop or a surface event ends it early. */
    private void rest(short ms) throws InterruptedException {
        synchronized (lock) {
            long end = System.currentTimeMillis() + ms;
            long left;
            while (!stop && !createdPending && !changedPending
                    && (left = end - System.currentTimeMillis()) > 0) {
                lock.wait(left);
            }
        }
    }
}
