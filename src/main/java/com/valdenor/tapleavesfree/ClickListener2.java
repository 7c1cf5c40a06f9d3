/*
 * Forwards a click on its preference to the activity's onSecondaryAction and returns true, so the
 * click counts as handled.
 */
package com.valdenor.tapleavesfree;

import android.preference.Preference;

class ClickListener2 implements
		android.preference.Preference.OnPreferenceClickListener {

	final WallpaperPreferenceActivity activity;

	ClickListener2(WallpaperPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.onSecondaryAction();
		return true;
	}
}
