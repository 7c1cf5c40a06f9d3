/*
 * Runs the real service and engine under Robolectric, with ShadowEngine answering for the host,
 * and checks what the render thread does. It covers the layers a first surface builds, frames
 * moving objects, preference changes held until the next resume, and the automatic period. It also
 * covers the battery frame pause, taps on leaves and their butterflies, landscape turning, and
 * release on destroy. start drives the lifecycle in the host's order and waits for a first drawn
 * frame. Renderer state is read while holding WallpaperService.LOCK, and waitFor polls under that
 * lock until a condition holds or thirty seconds pass.
 */
package com.valdenor.tapleavesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.a.a.an;
import com.a.a.ay;
import com.a.a.n;
import com.valdenor.tapleavesfree.animation.Animation;
import com.valdenor.tapleavesfree.animation.DualPathAnimation;
import com.valdenor.tapleavesfree.animation.LeafFlyAnimation;
import com.valdenor.tapleavesfree.animation.WobbleAnimation;
import com.valdenor.tapleavesfree.scene.ButtScene;
import com.valdenor.tapleavesfree.scene.LeafScene;
import com.valdenor.tapleavesfree.scene.Scene;
import com.valdenor.tapleavesfree.util.TimeSlots;
import com.valdenor.tapleavesfree.util.TimeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The wallpaper as the system runs it: the service, its engine and the bridge's render thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowEngine.class)
public class WallpaperServiceTest {
    private WallpaperService service;
    private LiveWallpaperEngine engine;
    private SurfaceHolder holder;

    @After
    public void destroy() {
        // Only an engine that still has a renderer and scene is destroyed here. Tests that
        // destroyed it themselves, or never built a scene, are not torn down twice.
        if (engine != null && engine.renderer != null && engine.renderer.scene != null) {
            engine.onDestroy();
        }
    }

    @Test
    public void engineIsBatteryAwareWithSettingsRendererListeningToPreferences() {
        service = Robolectric.setupService(WallpaperService.class);
        engine = (LiveWallpaperEngine) service.onCreateEngine();
        // No surface is given, so only construction and the preference listener are checked.
        engine.onCreate(engine.getSurfaceHolder());

        assertTrue(engine instanceof BatteryAwareEngine);
        assertTrue(service.hasEngines());
        // dirty starts false and turns true as soon as a preference is committed, with no frame or
        // resume in between.
        assertFalse(engine.renderer.dirty);
        prefs().edit().putString("season_settings", "autumn").commit();
        assertTrue(engine.renderer.dirty);
    }

    @Test
    public void firstSurfaceBuildsSceneAndEveryLayerTheSettingsAskFor() {
        prefs().edit().putString("time_settings", "morning").putString("season_settings", "winter")
                .putString("leaf_settings", "red").putBoolean("fireflies_settings", true)
                .putBoolean("ray_settings", true).commit();
        SettingsRenderer r = start(480, 800);
        synchronized (WallpaperService.LOCK) {
            // The names are compared as a list, so the order of r.layers is part of the rule, not
            // just which layers exist.
            assertEquals(Arrays.asList("leaf_shadow_scene", "leaf_scene", "firefly_scene", "ray_scene",
                    "tree_branch_scene", "snow_scene"), layerNames(r));
            assertTrue(r.layers.findByName("leaf_scene") instanceof LeafScene);
            for (String name : new String[] {"border1", "border2", "leaf1", "leaf4", "leavesGroup5",
                    "firefly1", "firefly10", "ray1", "ray2"}) {
                assertNotNull(name, r.scene.a(name));
            }
            // 150, 150, 200 is the winter morning light, the same values RulesTest expects.
            assertColor(150, 150, 200, r.light.c());
            assertEquals(DayPeriod.MORNING, r.getPeriod());
        }
    }

    @Test
    public void framesMoveTheAnimatedObjects() {
        prefs().edit().putString("time_settings", "morning").putBoolean("fireflies_settings", true)
                .putBoolean("ray_settings", true).commit();
        SettingsRenderer r = start(480, 800);
        List<an> moving = new ArrayList<>();
        List<ay> before = new ArrayList<>();
        synchronized (WallpaperService.LOCK) {
            for (Animation a : animations(r)) {
                // Only DualPathAnimation objects are taken from the effects, plus three named
                // ones: a leaf, a firefly and a ray.
                if (a instanceof DualPathAnimation) {
                    moving.add(a.getObject3D());
                }
            }
            moving.add(r.scene.a("leaf1"));
            moving.add(r.scene.a("firefly1"));
            moving.add(r.scene.a("ray2"));
            for (an o : moving) {
                before.add(probe(o));
            }
        }
        // Waits until the second collected object has moved, then requires every object to have
        // moved. Coordinates are compared exactly, so any change counts.
        waitFor(() -> !same(before.get(1), probe(moving.get(1))));
        synchronized (WallpaperService.LOCK) {
            for (int i = 0; i < moving.size(); i++) {
                assertFalse(moving.get(i).n(), same(before.get(i), probe(moving.get(i))));
            }
        }
    }

    @Test
    public void preferenceChangeIsAppliedAtTheNextResume() {
        SettingsRenderer r = start(480, 800);
        prefs().edit().putString("time_settings", "night").putBoolean("fireflies_settings", true).commit();
        // A short fixed wait gives the render thread frames in which it could apply the change.
        // The check below shows it did not while visible.
        sleepFrames();
        synchronized (WallpaperService.LOCK) {
            assertTrue(r.dirty);
            // Night with fireflies on would add firefly1, so its absence shows the scene was not
            // rebuilt.
            assertNull(r.scene.a("firefly1"));
        }
        // Hiding and showing again is the resume at which the dirty renderer rebuilds.
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        waitFor(() -> r.scene.a("firefly1") != null);
        synchronized (WallpaperService.LOCK) {
            assertFalse(r.dirty);
            assertEquals(DayPeriod.NIGHT, r.getPeriod());
        }
    }

    @Test
    public void autoChangeRebuildsOnResumeWhenTheClockPeriodDiffers() {
        DayPeriod clock = TimeSlots.slotOf(TimeUtils.now());
        // Picks the period after the clock's, wrapping ordinal 3 back to 0, so the chosen period
        // always differs from the clock's.
        DayPeriod other = DayPeriod.values()[(clock.ordinal() + 1) % 4];
        prefs().edit().putString("time_settings", other.name().toLowerCase()).commit();
        SettingsRenderer r = start(480, 800);
        assertEquals(other, r.getPeriod());
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        // Without auto change, a resume keeps the configured period.
        sleepFrames();
        assertEquals(other, r.getPeriod());

        prefs().edit().putBoolean("auto_change_settings", true).commit();
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        // With auto change on, the resume switches to the clock's period.
        waitFor(() -> r.getPeriod() == clock);
        synchronized (WallpaperService.LOCK) {
            // Setting the period back by hand shows that every resume compares against the clock
            // again, not only the first one after the switch.
            r.setPeriod(other);
        }
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        waitFor(() -> r.getPeriod() == clock);
    }

    @Test
    public void batterySavingSetsTheFramePauseAtOnce() throws Exception {
        prefs().edit().putBoolean("battery_settings", true).commit();
        start(480, 800);
        // The pause follows battery_settings on each commit, without a resume: 40 while saving, 10
        // otherwise. It is read from the engine's pause field declared in a.a.a.a.j.
        assertEquals(40, framePause());
        prefs().edit().putBoolean("battery_settings", false).commit();
        assertEquals(10, framePause());
        prefs().edit().putBoolean("battery_settings", true).commit();
        assertEquals(40, framePause());
    }

    @Test
    public void tapOnLeafRestartsItsWobbleAndSendsItsButterfliesAwayAndBack() {
        prefs().edit().putBoolean("butterflies_settings", true).commit();
        SettingsRenderer r = start(480, 800);
        WobbleAnimation wobble = wobbleOf(r, "leaf1");
        // Waits until leaf1's wobble phase reaches 3, so that a restart shows as the phase falling
        // below 3.
        waitFor(() -> phase(wobble) >= 3);
        an leaf1;
        List<an> onLeaf1 = new ArrayList<>();
        synchronized (WallpaperService.LOCK) {
            leaf1 = r.scene.a("leaf1");
            for (an butterfly : butterflies(r)) {
                if (butterfly.b(leaf1)) {
                    onLeaf1.add(butterfly);
                }
            }
        }
        // Exactly three butterflies start on leaf1.
        assertEquals(3, onLeaf1.size());

        // Per AppStart, leaf1 shows at this point on a 480x800 surface.
        tap(134, 494);
        synchronized (WallpaperService.LOCK) {
            assertTrue(phase(wobble) < 3);
            for (an butterfly : butterflies(r)) {
                // l().length is 1 for a butterfly exactly when it is not one of leaf1's, so the
                // tap affects only leaf1's butterflies.
                assertEquals(!onLeaf1.contains(butterfly), butterfly.l().length == 1);
            }
        }
        ButtScene flying = (ButtScene) onLeaf1.get(0);
        // While the value lies between -5 and -45, the flap's opacity must be 50 or more exactly
        // when the value is -25 or above. For example, -10 needs at least 50 and -30 needs less.
        waitFor(() -> flying.t().d < -5 && flying.t().d > -45);
        synchronized (WallpaperService.LOCK) {
            int flapOpacity = (Integer) field(an.class, flying.getFlapButts()[0], "opacity");
            assertEquals(flying.t().d >= -25, flapOpacity >= 50);
        }
        // Finally all three must be back on leaf1, with both checks against the leaf holding.
        waitFor(() -> onLeaf1.stream().allMatch(b -> b.b(leaf1) && leaf1.a(b)));
    }

    @Test
    public void tapOnEmptySpaceDoesNothingAndOnABareLeafOnlyWobbles() {
        prefs().edit().putBoolean("butterflies_settings", true).commit();
        SettingsRenderer r = start(480, 800);
        WobbleAnimation leaf1 = wobbleOf(r, "leaf1");
        WobbleAnimation leaf2 = wobbleOf(r, "leaf2");
        waitFor(() -> phase(leaf1) >= 3 && phase(leaf2) >= 3);

        // A corner tap hits no leaf: no wobble restarts and no butterfly changes.
        tap(470, 790);
        synchronized (WallpaperService.LOCK) {
            assertTrue(phase(leaf1) >= 3 && phase(leaf2) >= 3);
            for (an butterfly : butterflies(r)) {
                assertEquals(1, butterfly.l().length);
            }
        }
        // This point hits leaf2, whose tap restarts only its own wobble; every butterfly keeps
        // length 1.
        tap(125, 670);
        synchronized (WallpaperService.LOCK) {
            assertTrue(phase(leaf1) >= 3);
            assertTrue(phase(leaf2) < 3);
            for (an butterfly : butterflies(r)) {
                assertEquals(1, butterfly.l().length);
            }
        }
    }

    @Test
    public void landscapeTurnsTheCameraAndRebuildsTheLandscapeLayers() {
        prefs().edit().putString("time_settings", "morning").putBoolean("ray_settings", true).commit();
        SettingsRenderer r = start(480, 800);
        // Swapping width and height gives a landscape surface. The wait ends once ray1's first
        // child reports -2, and then 2 again after returning to portrait.
        engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 800, 480);
        waitFor(() -> r.scene.a("ray1").l()[0].t().b == -2);
        synchronized (WallpaperService.LOCK) {
            ay right = new ay(1, 0, 0);
            // The unit x vector is transformed by r.scene.b().f(). In landscape it must end on the
            // second axis, with either sign; in portrait, on the first.
            right.a(r.scene.b().f());
            assertEquals(0, right.b, 1e-5);
            assertEquals(1, Math.abs(right.c), 1e-5);
        }
        engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 480, 800);
        waitFor(() -> r.scene.a("ray1").l()[0].t().b == 2);
        synchronized (WallpaperService.LOCK) {
            ay right = new ay(1, 0, 0);
            right.a(r.scene.b().f());
            assertEquals(1, right.b, 1e-5);
        }
    }

    @Test
    public void destroyReleasesTheRendererAndLeavesTheServiceList() {
        SettingsRenderer r = start(480, 800);
        engine.onDestroy();

        // Destroy takes the engine off the service and drops the renderer, its scene and its frame
        // buffer.
        assertFalse(service.hasEngines());
        assertNull(engine.renderer);
        assertNull(r.scene);
        assertNull(r.frameBuffer);
        // A commit after destroy must complete without an exception.
        prefs().edit().putBoolean("ray_settings", true).commit();
    }

    /**
     * Same order the host uses: create, surface created, size, then visible.
     */
    private SettingsRenderer start(int width, int height) {
        service = Robolectric.setupService(WallpaperService.class);
        engine = (LiveWallpaperEngine) service.onCreateEngine();
        holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, width, height);
        engine.onVisibilityChanged(true);
        SettingsRenderer r = engine.renderer;
        // The resume sends the size again before the first frame: a drawn frame follows both.
        waitFor(() -> r.frameBuffer != null
                && (Integer) field(n.class, r.frameBuffer, "frames") > 0);
        return r;
    }

    private void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN is all the tap needs; no up event is sent.
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Settings", 0);
    }

    private static List<String> layerNames(SettingsRenderer r) {
        List<String> names = new ArrayList<>();
        for (Scene layer : r.layers) {
            names.add(layer.getName());
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static List<Animation> animations(SettingsRenderer r) {
        // A copy, so callers iterate a snapshot rather than the renderer's live collection.
        return new ArrayList<Animation>(r.effects);
    }

    private static List<an> butterflies(SettingsRenderer r) {
        List<an> found = new ArrayList<>();
        for (Animation a : animations(r)) {
            if (a instanceof LeafFlyAnimation) {
                found.add(a.getObject3D());
            }
        }
        return found;
    }

    private static WobbleAnimation wobbleOf(SettingsRenderer r, String leaf) {
        synchronized (WallpaperService.LOCK) {
            for (Animation a : animations(r)) {
                if (a instanceof WobbleAnimation && a.getObject3D() == r.scene.a(leaf)) {
                    return (WobbleAnimation) a;
                }
            }
        }
        throw new AssertionError("no wobble on " + leaf);
    }

    private static float phase(WobbleAnimation wobble) {
        return (Float) field(WobbleAnimation.class, wobble, "phase");
    }

    private int framePause() {
        return ((Number) field(a.a.a.a.j.class, engine, "pause")).intValue();
    }

    /**
     * Looks the field up on the given class rather than the target's runtime class, so fields
     * declared in superclasses can be reached. Any reflection failure becomes an AssertionError,
     * so a renamed field fails the test. RulesTest uses this too.
     */
    static Object field(Class<?> type, Object target, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Where the object's world transformation takes the point (1, 1, 1). */
    private static ay probe(an o) {
        ay p = new ay(1, 1, 1);
        p.a(o.A());
        return p;
    }

    /**
     * Exact float equality, so any change at all counts as movement.
     */
    private static boolean same(ay a, ay b) {
        return a.b == b.b && a.c == b.c && a.d == b.d;
    }

    private static void assertColor(float r, float g, float b, ay color) {
        assertEquals(r, color.b, 0);
        assertEquals(g, color.c, 0);
        assertEquals(b, color.d, 0);
    }

    /** Waits, a bounded time, for a state of the render thread's. */
    private static void waitFor(BooleanSupplier state) {
        // Thirty seconds in all, polling every 10 ms. The condition is read under the lock but the
        // sleep happens outside it, so renderer code can take the lock between checks.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            synchronized (WallpaperService.LOCK) {
                if (state.getAsBoolean()) {
                    return;
                }
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            SystemClock.sleep(10);
        }
    }

    private static void sleepFrames() {
        // A fixed pause, used where a test checks that something has not happened, which no
        // condition can wait for.
        SystemClock.sleep(200);
    }
}
