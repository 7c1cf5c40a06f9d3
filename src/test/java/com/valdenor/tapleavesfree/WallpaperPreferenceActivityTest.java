/*
 * Checks the settings screen against the "Settings" preferences file: the defaults it writes, that
 * edits land in the file, and that each action item starts its intent or finishes the screen. It
 * also covers the reset and about dialogs. Preferences are clicked through performClick on the
 * preference screen. Results are read from Robolectric's started-activity queue and latest dialog.
 */
package com.valdenor.tapleavesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.ListPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class WallpaperPreferenceActivityTest {
    private WallpaperPreferenceActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(WallpaperPreferenceActivity.class).setup().get();
    }

    private SharedPreferences settings() {
        // Read through the application rather than the activity, from the same file name the
        // screen was told to use. This way the test sees exactly what the screen wrote.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    private void click(String key) {
        // performClick with the screen as parent runs the item's own click handling and its
        // listener, the same path a tap takes.
        activity.findPreference(key).performClick(activity.getPreferenceScreen());
    }

    private Intent clickAndGetIntent(String key) {
        click(key);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void screenEditsSettingsFile() {
        // The fallbacks passed here are the opposite of the expected values, so these assertions
        // pass only if loading the screen has already stored its defaults: branches on, fireflies
        // off, time noon.
        assertTrue(settings().getBoolean("branches_settings", false));
        assertFalse(settings().getBoolean("fireflies_settings", true));
        assertEquals("noon", settings().getString("time_settings", null));

        // Clicking a checkbox toggles it and saves it. setValue on a list preference stores the
        // new choice at once.
        click("fireflies_settings");
        ((ListPreference) activity.findPreference("time_settings")).setValue("night");
        assertTrue(settings().getBoolean("fireflies_settings", false));
        assertEquals("night", settings().getString("time_settings", null));
    }

    @Test
    public void actionItems() {
        Intent preview = clickAndGetIntent("set_wallpaper");
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", preview.getAction());
        assertEquals(new ComponentName(activity, WallpaperService.class), preview.getParcelableExtra(
                "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        Intent buy = clickAndGetIntent("buy_full_version");
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals("market://details?id=com.valdenor.tapleaves", buy.getDataString());
        // rate_app uses the app's own package name, unlike buy, which names the full version.
        assertEquals("market://details?id=com.valdenor.tapleavesfree",
                clickAndGetIntent("rate_app").getDataString());
        // close_settings starts nothing; it only finishes the screen.
        click("close_settings");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetAndAboutDialogs() {
        settings().edit().putBoolean("fireflies_settings", true).commit();
        click("reset_settings");
        AlertDialog reset = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(reset.isShowing());
        // Cancel closes the reset dialog and leaves the stored preferences as they were.
        reset.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reset.isShowing());
        assertTrue(settings().getBoolean("fireflies_settings", false));

        click("reset_settings");
        reset = (AlertDialog) ShadowDialog.getLatestDialog();
        // Opening about while reset is open dismisses reset, so only one dialog is shown at a
        // time.
        click("about");
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.about_message),
                shadowOf(about).getMessage().toString());
        assertFalse(reset.isShowing());
        assertTrue(about.isShowing());

        // The reverse holds too. OK in reset then clears the file, so fireflies falls back to the
        // default false.
        click("reset_settings");
        reset = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(about.isShowing());
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings().getBoolean("fireflies_settings", false));
    }
}
