/*
 * Pins the rules the renderer and scenes follow, without a render thread. It covers which clock
 * time maps to which day period, which optional layers show in which periods given their switches,
 * and the light colour and ambient level per period and season. It also checks when a butterfly
 * flown back lands on its leaf. Settings are written straight into the "Settings" preferences that
 * SettingsRenderer reads.
 */
package com.valdenor.tapleavesfree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.a.a.an;
import com.a.a.ay;
import com.a.a.bi;
import com.valdenor.tapleavesfree.animation.LeafFlyAnimation;
import com.valdenor.tapleavesfree.scene.ButterflyScene;
import com.valdenor.tapleavesfree.scene.SeasonalLeafScene;
import com.valdenor.tapleavesfree.util.MatrixUtils;
import com.valdenor.tapleavesfree.util.TimeSlots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;

/**
 * The rules the wallpaper's jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("Settings", 0);

    @Test
    public void slotOfMapsEachSlotFromItsFirstToItsLastMinuteAndGapsToNight() {
        // Each slot is checked at its first and last minute: morning runs 6:00 to 10:59, noon
        // 11:00 to 15:59, evening 16:00 to 18:59, and everything else is night.
        assertEquals(DayPeriod.MORNING, TimeSlots.slotOf(today(6, 0, 0)));
        assertEquals(DayPeriod.MORNING, TimeSlots.slotOf(today(10, 59, 0)));
        assertEquals(DayPeriod.NOON, TimeSlots.slotOf(today(11, 0, 0)));
        assertEquals(DayPeriod.NOON, TimeSlots.slotOf(today(15, 59, 0)));
        assertEquals(DayPeriod.EVENING, TimeSlots.slotOf(today(16, 0, 0)));
        assertEquals(DayPeriod.EVENING, TimeSlots.slotOf(today(18, 59, 0)));
        assertEquals(DayPeriod.NIGHT, TimeSlots.slotOf(today(19, 0, 0)));
        assertEquals(DayPeriod.NIGHT, TimeSlots.slotOf(today(23, 59, 0)));
        assertEquals(DayPeriod.NIGHT, TimeSlots.slotOf(today(0, 0, 0)));
        assertEquals(DayPeriod.NIGHT, TimeSlots.slotOf(today(5, 59, 0)));
        // Thirty seconds past morning's last minute already counts as a gap and maps to night. So
        // each slot ends on the exact minute, not at the end of it.
        assertEquals(DayPeriod.NIGHT, TimeSlots.slotOf(today(10, 59, 30)));
    }

    @Test
    public void layersShowOnlyInTheirPeriodsWhenSwitchedOn() {
        SettingsRenderer r = new SettingsRenderer(context);
        prefs.edit().putBoolean("fireflies_settings", true).putBoolean("butterflies_settings", true)
                .putBoolean("ray_settings", true).commit();
        // With all three switches on and auto change off: fireflies show in morning and night,
        // butterflies only at noon, rays only in the morning.
        assertShown("MORNING NIGHT", r::shouldShowFireflies);
        assertShown("NOON", r::shouldShowButterflies);
        assertShown("MORNING", r::shouldShowRays);

        // Turning on auto_change_settings narrows fireflies to night alone.
        prefs.edit().putBoolean("auto_change_settings", true).commit();
        assertShown("NIGHT", r::shouldShowFireflies);

        prefs.edit().putBoolean("fireflies_settings", false).putBoolean("butterflies_settings", false)
                .putBoolean("ray_settings", false).commit();
        // An empty string contains no period name, so every period must report false.
        assertShown("", r::shouldShowFireflies);
        assertShown("", r::shouldShowButterflies);
        assertShown("", r::shouldShowRays);
    }

    @Test
    public void setPeriodSetsLightAndAmbientPerPeriodAndPalerInWinter() {
        SettingsRenderer r = new SettingsRenderer(context);
        // buildScene creates the scene and light that setPeriod later changes and assertLight
        // reads.
        r.buildScene();
        assertLight(r, DayPeriod.MORNING, 180, 180, 200, 60);
        assertLight(r, DayPeriod.NOON, 255, 255, 255, 80);
        assertLight(r, DayPeriod.EVENING, 210, 150, 0, 40);
        assertLight(r, DayPeriod.NIGHT, 60, 60, 100, 10);

        // Winter pales morning and noon but leaves evening as it is. For example, morning red and
        // green drop from 180 to 150, and noon drops from 255 to 180 in red and green. The ambient
        // level stays the same per period.
        prefs.edit().putString("season_settings", "winter").commit();
        assertLight(r, DayPeriod.MORNING, 150, 150, 200, 60);
        assertLight(r, DayPeriod.NOON, 180, 180, 255, 80);
        assertLight(r, DayPeriod.EVENING, 210, 150, 0, 40);
    }

    @Test
    public void butterflyLandsOnlyAtItsHeightOnALeafItMeets() throws Exception {
        ButterflyScene withoutLeaves = new ButterflyScene();
        // Built into an empty world, the scene still gives six entries from getWings.
        withoutLeaves.build(context, new bi(), LeafColor.ORANGE, false);
        assertEquals(6, withoutLeaves.getWings().size());
        // Landing succeeds with leaf1 present and the height left alone. It fails when leaf1 has
        // been removed from the world, or when the landing height is set to 100.
        assertTrue(landsOnLeaf1(false, 0));
        assertFalse(landsOnLeaf1(true, 0));
        assertFalse(landsOnLeaf1(false, 100));
    }

    /** Flies the first butterfly of leaf1 back, as a tap sent it away, for the whole path. */
    private boolean landsOnLeaf1(boolean leafGone, float landingHeight) throws Exception {
        // A fresh world on each call, so the three cases share no objects.
        bi world = new bi();
        new SeasonalLeafScene().populate(context, world, Season.SPRING);
        ButterflyScene butterflies = new ButterflyScene();
        butterflies.build(context, world, LeafColor.ORANGE, false);
        LeafFlyAnimation flight = (LeafFlyAnimation) butterflies.getWings().get(0);
        an butterfly = flight.getObject3D();
        an leaf1 = world.a("leaf1");
        MatrixUtils.clearTranslation(butterfly);
        butterfly.d(leaf1);
        if (leafGone) {
            world.a(leaf1);
        }
        if (landingHeight != 0) {
            flight.setLandingHeight(landingHeight);
        }
        flight.startFlyBack();
        // At most 300 frames of 1 time unit each. The loop ends early once the butterfly's check
        // against leaf1 holds; a butterfly that never gets there stops after 300 frames and the
        // method returns false.
        for (int frame = 0; frame < 300 && !butterfly.b(leaf1); frame++) {
            flight.update(1f);
        }
        // Landing needs both checks to hold: the butterfly's against leaf1 and leaf1's against the
        // butterfly.
        return butterfly.b(leaf1) && leaf1.a(butterfly);
    }

    private interface PeriodRule {
        boolean shows(DayPeriod period);
    }

    /**
     * The rule must return true exactly for the periods whose names appear in the string. For
     * example, "MORNING NIGHT" expects true for MORNING and NIGHT and false for NOON and EVENING.
     */
    private static void assertShown(String periods, PeriodRule rule) {
        for (DayPeriod period : DayPeriod.values()) {
            assertEquals(period.name(), periods.contains(period.name()), rule.shows(period));
        }
    }

    private static void assertLight(SettingsRenderer r, DayPeriod period, float red, float green,
            float blue, int ambient) {
        r.setPeriod(period);
        // Colour components are compared exactly, with zero tolerance.
        ay color = r.light.c();
        assertArrayEquals(period.name(), new float[] {red, green, blue},
                new float[] {color.b, color.c, color.d}, 0);
        assertArrayEquals(period.name(), new int[] {ambient, ambient, ambient},
                (int[]) WallpaperServiceTest.field(bi.class, r.scene, "ambient"));
    }

    /**
     * Offsets are added through Calendar to TimeSlots.startOfToday, so every test time falls on
     * today in the same calendar the slots use.
     */
    private static Date today(int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(TimeSlots.startOfToday());
        cal.add(Calendar.HOUR_OF_DAY, hour);
        cal.add(Calendar.MINUTE, minute);
        cal.add(Calendar.SECOND, second);
        return cal.getTime();
    }
}
