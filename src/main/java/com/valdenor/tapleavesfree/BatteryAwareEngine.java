/*
 * Wallpaper engine that follows two settings. On resume, with auto-change on, it flags the
 * renderer for a rebuild when the current time slot differs from the period shown. When the
 * surface is set up, or battery_settings changes, it passes 40 to a if battery_settings is on and
 * 10 if not.
 */
package com.valdenor.tapleavesfree;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.SurfaceHolder;

import com.valdenor.tapleavesfree.util.TimeSlots;
import com.valdenor.tapleavesfree.util.TimeUtils;

class BatteryAwareEngine extends LiveWallpaperEngine {

	final WallpaperService wallpaper;

	BatteryAwareEngine(WallpaperService application) {
		super(application);
		wallpaper = application;
	}

	@Override
	public void onResumed() {
		boolean autoChange = wallpaper.getSharedPreferences("Settings",
				Context.MODE_PRIVATE).getBoolean("auto_change_settings", false);
		if (autoChange) {
			DayPeriod slot = TimeSlots.slotOf(TimeUtils.now());
			// Only a differing slot sets dirty, and SettingsRenderer picks the flag up in
			// onResize.
			if (!slot.equals(renderer.getPeriod())) {
				renderer.dirty = true;
			}
		}
	}

	@Override
	public void onSurfaceReady(SurfaceHolder surfaceHolder) {
		updateBatteryMode();
	}

	@Override
	public void onPaused() {

	}

	@Override
	public void onDestroyed() {

	}

	public void updateBatteryMode() {
		boolean battery = wallpaper.getSharedPreferences("Settings",
				Context.MODE_PRIVATE).getBoolean("battery_settings", false);
		if (battery) {
			a((short) 40);
		} else {
			a((short) 10);
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		super.onSharedPreferenceChanged(prefs, key);
		// The key match ignores case, and super has already set dirty for every key.
		if ("battery_settings".equalsIgnoreCase(key)) {
			updateBatteryMode();
		}
	}
}
