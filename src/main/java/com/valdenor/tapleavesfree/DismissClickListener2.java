/*
 * Dismisses the dialog on any click, ignoring which, and never calls the activity it stores.
 */
package com.valdenor.tapleavesfree;

import android.content.DialogInterface;

class DismissClickListener2 implements
		android.content.DialogInterface.OnClickListener {

	final WallpaperPreferenceActivity activity;

	DismissClickListener2(WallpaperPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(
			DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
