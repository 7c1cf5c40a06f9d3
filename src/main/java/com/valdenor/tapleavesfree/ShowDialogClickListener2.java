/*
 * Replaces the activity's dialog with a new one from createSecondaryDialog: any open dialog is
 * dismissed, and the new one is stored and shown. The click counts as handled.
 */
package com.valdenor.tapleavesfree;

import android.preference.Preference;

class ShowDialogClickListener2 implements
		android.preference.Preference.OnPreferenceClickListener {

	final WallpaperPreferenceActivity activity;

	ShowDialogClickListener2(WallpaperPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
		activity.dialog = null;
		activity.dialog = activity.createSecondaryDialog();
		activity.dialog.show();
		return true;
	}
}
