/*
 * Checks the launcher's dialog: it is open at launch with the app name as title and buttons for
 * settings, continue and buy. Each choice must start its expected activity and finish the
 * launcher. setUp builds a fresh activity and takes the dialog it showed, so each test starts from
 * an open dialog.
 */
package com.valdenor.tapleavesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private AlertDialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The dialog comes from Robolectric's record of the last dialog shown.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Depth-first search of the view tree for the first Button whose text matches; returns null
     * when none does. contentEquals compares directly against the button's CharSequence.
     */
    private Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button found = findButton(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The positive and negative slots hold settings and continue, as asserted below. So the buy
     * button is found by its label in the dialog's view tree instead.
     */
    private Button buyButton() {
        return findButton(dialog.getWindow().getDecorView(), activity.getString(R.string.buy));
    }

    @Test
    public void launchShowsDialog() {
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.app_name),
                shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.setting),
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(R.string.continue1),
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertNotNull(buyButton());
    }

    @Test
    public void settingsButtonOpensSettings() {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Dialog button clicks are delivered through a message on the main looper. Idling the
        // looper runs the handler before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName(activity, WallpaperPreferenceActivity.class),
                started.getComponent());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueButtonOpensWallpaperPreview() {
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", started.getAction());
        // The component is spelled out by package and class name, pinning exactly what the system
        // must resolve.
        assertEquals(new ComponentName("com.valdenor.tapleavesfree",
                        "com.valdenor.tapleavesfree.WallpaperService"),
                started.getParcelableExtra(
                        "android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buyOpensMarketAndCancelFinishes() {
        buyButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.valdenor.tapleaves", started.getDataString());
        // Each choice both starts its target and finishes the launcher.
        assertTrue(activity.isFinishing());

        // A second fresh activity and dialog, because the first is already finishing. Cancelling
        // the dialog, as the back key would, must finish it too.
        setUp();
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
