/*
 * Launches AppEntry, which extends Activityy, and checks what happens once the bound ad service
 * connects on the main looper: the content view holds the display frame, the display holds the ad
 * table, hidden or opened by the ready flag, and a warning is logged when the ads are not ready.
 */
package com.dalvara.extensions.AdMob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import air.com.InjuredSanta.AppEntry;
import air.com.InjuredSanta.AppEntryTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityyTest {
    @Before
    public void setUp() {
        AppEntryTest.resetAdState();
    }

    @After
    public void tearDown() {
        // ready is static and outlives the activity, so it is cleared after each test.
        Activityy.ready = false;
    }

    /** Launches AppEntry; setup() runs the main looper, where the bound service connects. */
    Activityy launch() {
        Activityy activity = Robolectric.buildActivity(AppEntry.class).setup().get();
        // One connection has been unbound by the time setup() returns.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.display, content.getChildAt(0));
        assertSame(activity.table, activity.display.getChildAt(0));
        return activity;
    }

    @Test
    public void onConnectNotReadyUnbindsSetsUpAndReports() {
        Activityy activity = launch();
        assertEquals(View.GONE, activity.table.getVisibility());
        // One warning under the tag Activityy, from onNotReady.
        assertEquals(1, ShadowLog.getLogsForTag("Activityy").size());
    }

    @Test
    public void onConnectWhenReadyOpensTheAdTable() {
        // Set before launch, since the connection reads it when the service connects during
        // setup().
        Activityy.ready = true;
        Activityy activity = launch();
        assertEquals(View.VISIBLE, activity.table.getVisibility());
        assertEquals(0, ShadowLog.getLogsForTag("Activityy").size());
    }
}
