/*
 * Dialog button handler that first runs the activity's onDialogConfirmed and then dismisses the
 * dialog, whichever button it is attached to.
 */
package com.valdenor.tapleavesfree;

import android.content.DialogInterface;

class ConfirmClickListener implements
		android.content.DialogInterface.OnClickListener {

	final WallpaperPreferenceActivity activity;

	ConfirmClickListener(WallpaperPreferenceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog,
			int which) {
		activity.onDialogConfirmed();
		dialog.dismiss();
	}
}
