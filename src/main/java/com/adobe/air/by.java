/*
 * Runs a one-minute countdown on a RemoteDebuggerListenerDialog and reposts itself every second
 * through the dialog's handler. Each run puts the seconds left into messageFormat and counts from
 * 60 down to 1. After the sixtieth run it stops, cancels the wait dialog, unregisters any receiver
 * and shows a new dialog with message.
 */
package com.adobe.air;

final class by implements Runnable {
    final String messageFormat, message;
    final RemoteDebuggerListenerDialog dialog;

    by(RemoteDebuggerListenerDialog dialog, String messageFormat, String message) {
        this.dialog = dialog;
        this.messageFormat = messageFormat;
        this.message = message;
    }

    // Updates the countdown every second; when time is up, replaces the wait dialog
    @Override
    public void run()
    {
        // With count at 0 it shows 60, and at 59 it shows 1. The run that finds count at 60 ends
        // the countdown.
        if (dialog.count < 60)
        {
            String formatted = String.format(messageFormat, 
                    60 - dialog.count);
            dialog.count++;
            dialog.mWaitDialog.setMessage(formatted);
            dialog.mHandler.postDelayed(this, 1000);
        }
        else
        {
            dialog.mHandler.removeCallbacks(this);
            dialog.mWaitDialog.cancel();
            
            if (dialog.mReceiver != null) {
            	// Nulling the field after unregistering prevents a second unregister.
            	dialog.unregisterReceiver(dialog.mReceiver);
            	dialog.mReceiver = null;
            }

            bz okListener = new bz(this);
            dialog.mWaitDialog = dialog.createDialog("Adobe AIR", message, 
            		dialog.getString(air.com.InjuredSanta.R.string.production), okListener, new ca(this, okListener));
            dialog.mWaitDialog.show();
        }
    }
}
