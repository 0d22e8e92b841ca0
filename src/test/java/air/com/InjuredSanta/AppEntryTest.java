/*
 * Drives AppEntry through Robolectric's ActivityController and checks its ad behaviour: the banner
 * window, the interstitial loaded 4000 ms after start, Chartboost caching, the back-button exit
 * sequence, orientation and touch handling. AppEntry keeps its state in static fields, so setUp
 * resets them before each test. Network state is set on the shadow ConnectivityManager, and time
 * moves only when a test idles the main looper, so every delay below is an explicit idleFor.
 */
package air.com.InjuredSanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Process;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.chartboost.sdk.Chartboost;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitial.State;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "air.com.InjuredSanta") // AppEntry's clock then follows the looper's
public class AppEntryTest {
    ActivityController<AppEntry> controller;
    AppEntry activity;

    /** AppEntry keeps its ad state in static fields, which outlive each test's activity. */
    public static void resetAdState() {
        AppEntry.instance = null;
        AppEntry.interstitial = null;
        AppEntry.banner = null;
        AppEntry.freContext = null;
        AppEntry.exitAfterAd = false;
        AppEntry.showWhenCached = false;
        // canCache and resumeOnFocus go back to true and the rest to false or null, the values a
        // fresh start is checked against below.
        AppEntry.canCache = true;
        AppEntry.resumeOnFocus = true;
        AppEntry.adsVisible = false;
        AppEntry.adsEnabled = false;
    }

    /**
     * Online installs a connected Wi-Fi network as the active one; offline sets it to null, which
     * Chartboost's cache and IMInterstitial.loadInterstitial both treat as no network. Tests that
     * never call this rely on the default network being connected.
     */
    static void setOnline(boolean online) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Before
    public void setUp() {
        resetAdState();
    }

    void start() {
        // setup() takes the activity through create, start, postCreate, resume and visible before
        // returning.
        controller = Robolectric.buildActivity(AppEntry.class).setup();
        activity = controller.get();
    }

    public static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs every task due by then; 0 runs only
        // those already due.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static List<View> windowViews() {
        // Read from the shadow window manager, so a test can see the banner window come and go.
        return ((ShadowWindowManagerImpl) Shadow.extract(AppEntry.windowManager)).getViews();
    }

    static void back(AppEntry activity) {
        // Only the key-down is sent, straight to onKeyDown; no key-up follows.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void startAddsTheBannerWindowAndLoadsAnInterstitial4000msLater() {
        start();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(windowViews().contains(AppEntry.banner));
        // xhdpi has density 2, so 640 by 100 px is a 320 by 50 dp banner.
        assertEquals(640, AppEntry.banner.getLayoutParams().width);
        assertEquals(100, AppEntry.banner.getLayoutParams().height);
        assertEquals(View.VISIBLE, AppEntry.banner.getVisibility());

        idleFor(3900); // setup() itself takes a frame or so of the 4000 ms
        // At 3900 ms the delayed load has not run yet; the last 100 ms make it due.
        assertNull(AppEntry.interstitial);
        idleFor(100);
        assertEquals(State.ACTIVE, AppEntry.interstitial.getState());
    }

    @Test
    public void aRecreatedActivityReplacesInstanceAndItsAdObjects() {
        setOnline(true);
        start();
        idleFor(4000);
        IMInterstitial first = AppEntry.interstitial;
        AppEntry recreated = controller.recreate().get();
        // Recreating swaps the static instance and rebuilds the banner on the new context; the
        // load the new activity schedules then creates a different interstitial.
        assertSame(recreated, AppEntry.instance);
        assertSame(recreated, AppEntry.banner.getContext());
        idleFor(4000);
        assertNotSame(first, AppEntry.interstitial);
    }

    @Test
    public void bannerHidesOnPauseAndFocusLossAndShowsOnResumeAndFocus() {
        start();
        controller.pause();
        idleFor(0);
        assertEquals(View.INVISIBLE, AppEntry.banner.getVisibility());
        controller.resume();
        idleFor(0);
        assertEquals(View.VISIBLE, AppEntry.banner.getVisibility());
        activity.onWindowFocusChanged(false);
        idleFor(0);
        assertEquals(View.INVISIBLE, AppEntry.banner.getVisibility());
        activity.onWindowFocusChanged(true);
        idleFor(0);
        assertEquals(View.VISIBLE, AppEntry.banner.getVisibility());

        View banner = AppEntry.banner;
        // Destroy removes the banner from the window and clears the static reference.
        controller.pause().stop().destroy();
        assertFalse(windowViews().contains(banner));
        assertNull(AppEntry.banner);
    }

    @Test
    public void moreAppsKeepsTheBannerHiddenOnFocusUntilDismissed() {
        start();
        Chartboost.showMoreApps("Default");
        // The more-apps ad cached at start is showing, so regaining focus leaves the banner
        // hidden.
        activity.onWindowFocusChanged(true);
        idleFor(0);
        assertEquals(View.INVISIBLE, AppEntry.banner.getVisibility());
        // Back closes the ad through the delegate's dismissal, which restores resumeOnFocus and
        // shows the banner.
        assertTrue(Chartboost.onBackPressed());
        assertTrue(AppEntry.resumeOnFocus);
        assertEquals(View.VISIBLE, AppEntry.banner.getVisibility());
    }

    @Test
    public void everyStartPrefetchesTheThreeAdsWhenOnline() {
        start();
        assertTrue(Chartboost.hasInterstitial("Default"));
        assertTrue(Chartboost.hasMoreApps("Default"));
        assertTrue(Chartboost.hasRewardedVideo("Default"));
        assertTrue(AppEntry.canCache);
    }

    @Test
    public void offlineStartCachesNothingAndClearsCanCache() {
        setOnline(false);
        start();
        assertFalse(Chartboost.hasInterstitial("Default"));
        assertFalse(Chartboost.hasRewardedVideo("Default"));
        // Each Chartboost cache call fails offline, and AppEntry records that in canCache.
        assertFalse(AppEntry.canCache);
    }

    @Test
    public void offlineTheInterstitialFallsBackToAChartboostOneCachedEarlier() {
        start();
        // The start cached a Chartboost interstitial while online; going offline before the 4000
        // ms load makes the InMobi load fail, leaving it INIT, and the cached interstitial is
        // shown instead, consuming it and hiding the banner.
        setOnline(false);
        idleFor(4000);
        assertEquals(State.INIT, AppEntry.interstitial.getState());
        assertFalse(Chartboost.hasInterstitial("Default"));
        assertEquals(View.INVISIBLE, AppEntry.banner.getVisibility());
    }

    @Test
    public void withNothingCachedTheChartboostInterstitialShowsWhenItArrives() {
        setOnline(false);
        start();
        idleFor(4000);
        // With no interstitial cached when the InMobi load fails, AppEntry marks one to be shown
        // once cached.
        assertTrue(AppEntry.showWhenCached);
        setOnline(true);
        // Coming back online and restarting caches an interstitial, which is shown at once: the
        // flag clears, the cache empties and the banner hides.
        controller.pause().stop().start();
        assertFalse(AppEntry.showWhenCached);
        assertFalse(Chartboost.hasInterstitial("Default"));
        assertEquals(View.INVISIBLE, AppEntry.banner.getVisibility());
    }

    @Test
    public void message5ShowsACachedChartboostInterstitial() {
        start();
        // Message 5 shows the cached Chartboost interstitial without creating an InMobi one.
        AppEntry.statusHandler.sendEmptyMessage(5);
        idleFor(0);
        assertFalse(Chartboost.hasInterstitial("Default"));
        assertNull(AppEntry.interstitial);
    }

    @Test
    public void backClosesAnOpenAdFirst() {
        start();
        Chartboost.showInterstitial("Default");
        // With an ad open, back only closes it: the banner returns, no toast appears and the
        // cached rewarded video is kept.
        back(activity);
        assertEquals(View.VISIBLE, AppEntry.banner.getVisibility());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(Chartboost.hasRewardedVideo("Default"));
    }

    @Test
    public void backShowsACachedAdBeforeTheToast() {
        start();
        idleFor(5000); // Robolectric's clock starts near 0, a device's at the wall time
        // The first back shows the cached rewarded video and sets exitAfterAd.
        back(activity);
        assertFalse(Chartboost.hasRewardedVideo("Default"));
        assertTrue(AppEntry.exitAfterAd);
        back(activity); // closes the video, and its dismissal goes on to the toast
        assertFalse(AppEntry.exitAfterAd);
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSecondBackWithin4000msFinishesAndKillsTheProcess() {
        // An offline start caches nothing, so the first back goes straight to the toast.
        setOnline(false);
        start();
        idleFor(5000); // Robolectric's clock starts near 0, a device's at the wall time
        back(activity);
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // 4001 ms is past the 4000 ms window, so this back counts as a first press again and shows
        // a second toast.
        idleFor(4001);
        back(activity);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // 3999 ms is within the window, so the third back finishes the activity and kills the
        // process.
        idleFor(3999);
        back(activity);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void portraitIsTurnedBackToLandscape() {
        start();
        // Clearing the requested orientation shows whether a configuration change sets it again.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        // A landscape change leaves it unspecified; only the portrait change below turns it back
        // to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void touchDownMoveAndUpAreConsumed() {
        start();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0)));
        }
        assertFalse(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0)));
    }

    @Test
    public void aFailedChartboostLoadRecachesWhenOnline() {
        start();
        Chartboost.showInterstitial("Default");
        // A failed load reported to the delegate while online caches a fresh interstitial and
        // keeps canCache true.
        activity.chartboostDelegate.didFailToLoadInterstitial("Default", null);
        assertTrue(Chartboost.hasInterstitial("Default"));
        assertTrue(AppEntry.canCache);
    }
}
