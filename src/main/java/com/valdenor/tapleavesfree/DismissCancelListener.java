/*
 * Dismisses the dialog when it is cancelled; the stored activity is never called.
 */
package com.valdenor.tapleavesfree;

import android.content.DialogInterface;

class DismissCancelListener implements DialogInterface.OnCancelListener {

	final WallpaperPreferenceActivity activity;

	DismissCancelListener(WallpaperPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
	}
}
