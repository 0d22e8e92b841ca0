package com.adobe.air;

import android.content.DialogInterface;

/**
 * Cancel listener of the dialog that replaces the wait dialog: it does what OK does, through b.
 */
final class ca implements DialogInterface.OnCancelListener {
    final by a;
    final bz b;

    ca(by countdown, bz okListener) {
        this.a = countdown;
        this.b = okListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        b.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
