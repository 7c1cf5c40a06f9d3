package com.valdenor.tapleavesfree;

import android.content.DialogInterface;

// Closes the dialog and the activity when the user cancels the dialog
class CancelClickListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;
    CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling by back press or an outside touch also closes the activity, not only the
        // dialog.
        dialog.dismiss();
        activity.finish();
    }
}
