package com.adobe.air;

import android.content.DialogInterface;

/**
 * Cancel listener of the dialog that replaces the wait dialog: it does what OK does, through okListener.
 */
final class ca implements DialogInterface.OnCancelListener {
    final by countdown;
    final bz okListener;

    ca(by countdown, bz okListener) {
        this.countdown = countdown;
        this.okListener = okListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        okListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
