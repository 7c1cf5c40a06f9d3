/*
 * Handles the dialog's settings button: it opens the preference screen, dismisses the dialog and
 * finishes MainActivity.
 */
package com.valdenor.tapleavesfree;

import android.content.DialogInterface;

class PreferencesClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    PreferencesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openSettings();
        dialog.dismiss();
        activity.finish();
    }
}
