/*
 * Runs the debugger wait activity on Robolectric's main looper, advancing time with
 * AppEntryTest.idleFor, and checks the 60-second countdown text, the dialog that replaces the wait
 * dialog and the early end on the connected broadcast.
 */
package com.adobe.air;

import static air.com.InjuredSanta.AppEntryTest.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteDebuggerListenerDialogTest {
    RemoteDebuggerListenerDialog activity;
    AlertDialog waitDialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(RemoteDebuggerListenerDialog.class).setup().get();
        // Kept because the activity replaces mWaitDialog when time runs out, and the tests still
        // read the old one.
        waitDialog = activity.mWaitDialog;
    }

    String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Runs the 60 s countdown out and returns the dialog that replaces the wait dialog. */
    AlertDialog timeOut() {
        // Sixty steps of 1000 ms: the message reads 60 seconds left before the first step and 1
        // before the last.
        for (int left = 60; left >= 1; left--) {
            assertEquals("Waiting for the remote debugger to connect: " + left + " seconds left.",
                    message(waitDialog));
            idleFor(1000);
        }
        // After the last step the wait dialog is closed and replaced, and the receiver is gone
        // from both the field and the application.
        assertFalse(waitDialog.isShowing());
        assertNotSame(waitDialog, activity.mWaitDialog);
        assertNull(activity.mReceiver);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
        return activity.mWaitDialog;
    }

    @Test
    public void countsDownThenShowsTheFinalDialogWhoseOkFinishes() {
        AlertDialog dialog = timeOut();
        assertTrue(dialog.isShowing());
        assertEquals("Adobe AIR", shadowOf(dialog).getTitle().toString());
        assertEquals("The remote debugger did not connect.", message(dialog));
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // The new dialog finishes the activity only once OK is clicked.
        assertFalse(activity.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancellingTheFinalDialogFinishes() {
        timeOut().cancel();
        idleFor(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theConnectedBroadcastStopsTheCountdownAndFinishes() {
        // Three seconds in, the message reads 57 seconds left.
        idleFor(3000);
        activity.sendBroadcast(new Intent(RemoteDebuggerListenerDialog.ACTION_DEBUGGER_CONNECTED)
                .setPackage(activity.getPackageName()));
        idleFor(0);
        assertTrue(activity.isFinishing());
        assertNull(activity.mReceiver);
        // A further minute leaves the message at 57, so no countdown step runs after the
        // broadcast.
        idleFor(60000);
        assertEquals("Waiting for the remote debugger to connect: 57 seconds left.", message(waitDialog));
    }
}
