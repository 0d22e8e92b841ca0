/*
 * Shows a titled wait dialog with an empty message, then listens for the debugger's connected
 * broadcast while a runnable posted on the main-thread handler runs. When the broadcast arrives,
 * the receiver clears every pending handler task, unregisters itself, drops its reference and
 * finishes the activity.
 */
package com.adobe.air;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;

import air.com.InjuredSanta.R;

/**
 * Waits for the remote debugger to connect. {@link by} counts the wait dialog down once a second;
 * the debugger's connected broadcast ends the wait early.
 */
public class RemoteDebuggerListenerDialog extends Activity {
    static final String ACTION_DEBUGGER_CONNECTED = "com.adobe.air.DEBUGGER_CONNECTED";

    int count = 0;
    AlertDialog mWaitDialog;
    /**
     * Created with the activity on the main thread, so posted tasks run on its looper.
     */
    final Handler mHandler = new Handler();
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null token matches every pending task, so nothing posted earlier touches the
            // dialog after the connection.
            mHandler.removeCallbacksAndMessages(null);
            unregisterReceiver(this);
            // Cleared after unregistering, so the field shows whether the receiver is still
            // registered.
            mReceiver = null;
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The wait dialog gets no button text and no listeners.
        mWaitDialog = createDialog("Adobe AIR", "", null, null, null);
        mWaitDialog.show();
        // Not exported, so only broadcasts sent from inside the app can end the wait.
        registerReceiver(mReceiver, new IntentFilter(ACTION_DEBUGGER_CONNECTED), RECEIVER_NOT_EXPORTED);
        mHandler.post(new by(this, getString(R.string.debugger_wait), getString(R.string.debugger_timeout)));
    }

    AlertDialog createDialog(String title, String message, String buttonText,
            DialogInterface.OnClickListener okListener, DialogInterface.OnCancelListener cancelListener) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(buttonText, okListener).setOnCancelListener(cancelListener).create();
    }
}
