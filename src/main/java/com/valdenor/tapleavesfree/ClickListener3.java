/*
 * Forwards a click on its preference to the activity's onTertiaryAction and returns true, so the
 * click counts as handled.
 */
package com.valdenor.tapleavesfree;

import android.preference.Preference;

class ClickListener3 implements
		android.preference.Preference.OnPreferenceClickListener {

	final WallpaperPreferenceActivity activity;

	ClickListener3(WallpaperPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.onTertiaryAction();
		return true;
	}
}
