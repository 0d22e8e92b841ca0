/*
 * Creates AppEntry first, since the functions act on its static ad state, then gets the functions
 * from a context made by the extension's initializer and calls each by name with no arguments.
 * Each test checks the ad state that a sequence of calls leaves behind.
 */
package com.dalvara.extensions.android.googleservices;

import static air.com.InjuredSanta.AppEntryTest.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import air.com.InjuredSanta.AppEntry;
import air.com.InjuredSanta.AppEntryTest;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.chartboost.sdk.Chartboost;
import com.inmobi.monetization.IMInterstitial.State;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Does the AIR runtime's part: the initializer makes the context, whose functions are called by name. */
@RunWith(RobolectricTestRunner.class)
public class GoogleServicesExtensionTest {
    ActivityController<AppEntry> controller;
    FREContext context;
    Map<String, FREFunction> functions;

    @Before
    public void setUp() {
        AppEntryTest.resetAdState();
        controller = Robolectric.buildActivity(AppEntry.class).setup();
        context = new GoogleServicesExtension().createContext("");
        functions = context.getFunctions();
    }

    void call(String name) {
        // Every function tested here returns null.
        assertNull(functions.get(name).call(context, null));
    }

    @Test
    public void showinterstitialStoresTheContextAndLoadsAnInterstitial() {
        call("Showinterstitial");
        // Showinterstitial stores the calling context and loads an InMobi interstitial at once.
        assertSame(context, AppEntry.freContext);
        assertEquals(State.ACTIVE, AppEntry.interstitial.getState());
    }

    @Test
    public void showhalfinterstShowsACachedChartboostInterstitialElseLoads() {
        call("Showhalfinterst");
        assertFalse(Chartboost.hasInterstitial("Default"));
        // The first call shows the Chartboost interstitial cached at start, so no InMobi
        // interstitial is made.
        assertNull(AppEntry.interstitial);
        call("Showhalfinterst");
        // With none cached, the second call falls back to an InMobi load, and unlike
        // Showinterstitial it does not store the context.
        assertEquals(State.ACTIVE, AppEntry.interstitial.getState());
        assertNull(AppEntry.freContext);
    }

    @Test
    public void gameMoreShowsRewardedThenMoreAppsThenInterstitialThenInMobi() {
        // Each call shows the first cached ad in the order rewarded video, more apps,
        // interstitial; once all three are used, the fourth loads an InMobi interstitial.
        call("Game_More");
        assertFalse(Chartboost.hasRewardedVideo("Default"));
        assertTrue(Chartboost.hasMoreApps("Default"));
        call("Game_More");
        assertFalse(Chartboost.hasMoreApps("Default"));
        assertTrue(Chartboost.hasInterstitial("Default"));
        call("Game_More");
        assertFalse(Chartboost.hasInterstitial("Default"));
        assertNull(AppEntry.interstitial);
        call("Game_More");
        assertEquals(State.ACTIVE, AppEntry.interstitial.getState());
    }

    @Test
    public void setPositionAndTheKeysKeepTheirState() {
        call("SetPosition");
        assertSame(context, AppEntry.freContext);
        call("Key_Show");
        assertTrue(AppEntry.adsVisible);
        // Showing queues message 4 and hiding queues message 3 on the status handler; idleFor(0)
        // runs them before Key_Destory, which leaves neither queued and the ads hidden.
        assertTrue(AppEntry.statusHandler.hasMessages(4));
        call("Key_Hide");
        assertFalse(AppEntry.adsVisible);
        assertTrue(AppEntry.statusHandler.hasMessages(3));
        idleFor(0);
        call("Key_Destory");
        assertFalse(AppEntry.adsVisible);
        assertFalse(AppEntry.statusHandler.hasMessages(3) || AppEntry.statusHandler.hasMessages(4));
    }

    @Test
    public void pauseAndResumeSendGameStatusToTheStoredContext() {
        call("SetPosition");
        controller.pause().resume();
        // dispatchStatusEventAsync logs code and level under the tag FREContext, so the pause
        // sends code GameStatus with level Pause, and the resume the same with Resume.
        assertEquals("GameStatus Pause", ShadowLog.getLogsForTag("FREContext").get(0).msg);
        assertEquals("GameStatus Resume", ShadowLog.getLogsForTag("FREContext").get(1).msg);
    }
}
