package air.com.InjuredSanta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import com.chartboost.sdk.ChartboostDelegate;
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
public class AppEntryTest {
    ActivityController<AppEntry> controller;
    AppEntry activity;

    /** AppEntry keeps its ad state in static fields, which outlive each test's activity. */
    static void resetAdState() {
        AppEntry.instance = null;
        AppEntry.interstitial = null;
        AppEntry.banner = null;
        AppEntry.freContext = null;
        AppEntry.exitAfterAd = false;
        AppEntry.showWhenCached = false;
        AppEntry.canCache = true;
        AppEntry.resumeOnFocus = true;
        AppEntry.adsVisible = false;
        AppEntry.adsEnabled = false;
    }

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
        controller = Robolectric.buildActivity(AppEntry.class).setup();
        activity = controller.get();
    }

    static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    static List<View> windowViews() {
        return ((ShadowWindowManagerImpl) Shadow.extract(AppEntry.windowManager)).getViews();
    }

    static void back(AppEntry activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void startAddsTheBannerWindowAndLoadsAnInterstitial4000msLater() {
        start();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(windowViews().contains(AppEntry.banner));
        assertEquals(640, AppEntry.banner.getLayoutParams().width);
        assertEquals(100, AppEntry.banner.getLayoutParams().height);
        assertEquals(View.VISIBLE, AppEntry.banner.getVisibility());

        idleFor(3900); // setup() itself takes a frame or so of the 4000 ms
        assertNull(AppEntry.interstitial);
        idleFor(100);
        assertEquals(State.ACTIVE, AppEntry.interstitial.getState());
    }
}
