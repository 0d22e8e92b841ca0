package com.adobe.air;

import android.content.DialogInterface;

/**
 * OK listener of the dialog that replaces the wait dialog: it finishes the activity.
 */
final class bz implements DialogInterface.OnClickListener {
    final by countdown;

    bz(by countdown) {
        this.countdown = countdown;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        countdown.dialog.finish();
    }
}
