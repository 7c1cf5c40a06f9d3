/*
 * Replaces the activity's dialog with a new one from createPrimaryDialog: any open dialog is
 * dismissed, and the new one is stored and shown. The click counts as handled.
 */
package com.valdenor.tapleavesfree;

import android.preference.Preference;

class ShowDialogClickListener implements
		android.preference.Preference.OnPreferenceClickListener {

	final WallpaperPreferenceActivity activity;

	ShowDialogClickListener(WallpaperPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
		}
		activity.dialog = null;
		activity.dialog = activity.createPrimaryDialog();
		activity.dialog.show();
		return true;
	}
}
