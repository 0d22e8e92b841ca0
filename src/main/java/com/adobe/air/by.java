package com.adobe.air;

/**
 * Holds the format string, the final message and the dialog whose countdown it drives.
 */
final class by implements Runnable {
    final String a, b; 
    final RemoteDebuggerListenerDialog c;

    by(RemoteDebuggerListenerDialog dialog, String messageFormat, String message) {
        this.c = dialog;
        this.a = messageFormat;
        this.b = message;
    }

    // Updates the countdown every second; when time is up, replaces the wait dialog
    @Override
    public void run()
    {
        // The countdown reads 60 when count is 0 and 1 when count is 59. At 60 ticks, about one
        // minute, the wait dialog is replaced.
        if (c.count < 60)
        {
            String formatted = String.format(a, 
                    Integer.valueOf(60 - c.count));
            c.count++;
            c.mWaitDialog.setMessage(formatted);
            c.mHandler.postDelayed(this, 1000);
        }
        else
        {
            // Stops further ticks before the dialog is cancelled and the receiver is released.
            c.mHandler.removeCallbacks(this);
            c.mWaitDialog.cancel();
            
            // Nulling the receiver prevents a second unregisterReceiver call.
            if (c.mReceiver != null) {
            	c.unregisterReceiver(c.mReceiver);
            	c.mReceiver = null;
            }

            bz okListener = new bz(this);
            c.mWaitDialog = c.createDialog("Adobe AIR", b, 
            		c.getString(air.com.InjuredSanta.R.string.production), okListener, new ca(this, okListener));
            c.mWaitDialog.show();
        }
    }
}
