/*
 * Forwards a click on its preference to the activity's onPrimaryAction and returns true, so the
 * click counts as handled.
 */
package com.valdenor.tapleavesfree;

import android.preference.Preference;

class ClickListener implements
		android.preference.Preference.OnPreferenceClickListener {

	final WallpaperPreferenceActivity activity;

	ClickListener(WallpaperPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.onPrimaryAction();
		return true;
	}
}
