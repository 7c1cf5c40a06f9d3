/*
 * Forwards a click on its preference to the activity's onExtraAction and returns true, so the
 * click counts as handled.
 */
package com.valdenor.tapleavesfree;

import android.preference.Preference;

class ClickListener4 implements
		android.preference.Preference.OnPreferenceClickListener {

	final WallpaperPreferenceActivity activity;

	ClickListener4(WallpaperPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		activity.onExtraAction();
		return true;
	}
}
