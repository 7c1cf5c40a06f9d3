/*
 * Handles the dialog's continue button: it opens the live wallpaper preview or chooser, dismisses
 * the dialog and finishes MainActivity.
 */
package com.valdenor.tapleavesfree;

import android.content.DialogInterface;

class WallpaperClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    WallpaperClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.launchLiveWallpaper();
        dialog.dismiss();
        activity.finish();
    }
}
