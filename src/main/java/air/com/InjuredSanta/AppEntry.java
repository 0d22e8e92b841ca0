/*
 * Runs the game activity and its ads. onCreate starts Chartboost, puts an InMobi banner in a
 * separate window and schedules an InMobi interstitial load. The lifecycle and focus callbacks
 * post codes to statusHandler to hide or show that banner, and send Pause and Resume events to the
 * AIR context when one is set. Ad state sits in static fields shared with ChartboostCallbacks,
 * InterstitialCallbacks and AdMessageHandler, so the static ad methods expect onCreate to have
 * run. A back press shows a cached Chartboost ad first and sets exitAfterAd, so the dismiss
 * callback continues the exit; with no ad cached, it goes straight to the double-press exit.
 */
package air.com.InjuredSanta;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging.Level;
import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMBanner;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitial.State;
import com.inmobi.monetization.IMInterstitialListener;
import com.dalvara.extensions.AdMob.Activityy;

public class AppEntry extends Activityy  {
	/**
	 * While null, onPause and onResume skip their GameStatus events.
	 */
	public static FREContext freContext = null;
    /**
     * Set in onCreate. loadInterstitial builds on it, exitOnDoubleBack finishes it, and
     * AdMessageHandler ignores code 5 while it is null.
     */
    public static AppEntry instance = null;

    public FrameLayout frameLayout = null;
    /**
     * Built lazily by loadInterstitial and cleared in onDestroy, so a recreated activity gets a
     * new one.
     */
    public static IMInterstitial interstitial = null;
    /**
     * One listener is shared by every interstitial that loadInterstitial creates.
     */
    public static IMInterstitialListener interstitialListener = new InterstitialCallbacks();
    /**
     * Taken from the application context in onCreate, and used to add the banner window and later
     * remove it.
     */
    public static WindowManager windowManager = null;
    public static WindowManager.LayoutParams layoutParams = null;

    /**
     * Null before onCreate and after onDestroy, and showBanner and hideBanner check for that.
     */
    public static IMBanner banner = null;
    
    public static String inMobiAppId = "YOUR_INMOBI_APP_ID";
    public static String bannerSlotId = "YOUR_INMOBI_BANNER_SLOT_ID";

    /**
     * Set when a back press shows an ad instead of exiting. Each Chartboost dismiss callback
     * clears it and calls exitOnDoubleBack.
     */
    public static boolean exitAfterAd = false;
    /**
     * Set when an interstitial was wanted but none was cached. didCacheInterstitial shows the next
     * cached one and clears the flag.
     */
    public static boolean showWhenCached = false;
    /**
     * Set to false by didFailToLoadInterstitial when offline. While it is false,
     * showOrCacheInterstitial requests a cache itself.
     */
    static boolean canCache=true;
    /**
     * False while the More Apps page is shown, so regaining focus posts code 1 and keeps the
     * banner hidden. didDismissMoreApps sets it back to true.
     */
    static public boolean resumeOnFocus = true;
    // Message codes: 1 hides the banner, 2 shows it, 5 shows an interstitial
    static public Handler statusHandler = new AdMessageHandler();
    /**
     * Together with adsEnabled, decides only whether codes 3 and 4 are posted.
     */
    public static boolean adsVisible = false;
    static public boolean adsEnabled = false;

    /**
     * Requests an InMobi interstitial. The shared listener shows it when loaded, or falls back to
     * Chartboost when the load fails.
     */
    public static void loadInterstitial() {
		// Created once per activity and reused on later calls. It is built with instance, so this
		// relies on onCreate having set instance first.
		if (interstitial == null) interstitial = new IMInterstitial(instance, inMobiAppId);
        // Set again on each call, so the reused object always reports to the shared listener
        // before the request goes out.
        interstitial.setIMInterstitialListener(interstitialListener);
        interstitial.loadInterstitial();
        // An ad still in INIT right after the request goes to the Chartboost path at once. A
        // successful load shows itself from onInterstitialLoaded.
        if (interstitial != null && interstitial.getState() == State.INIT) showOrCacheInterstitial();
	}

    static public void showBanner(){
        // Does nothing when onCreate has not run yet or onDestroy has already run.
        if (banner != null) banner.setVisibility(View.VISIBLE);
    }
    
    static public void hideBanner(){
        if (banner != null) banner.setVisibility(View.INVISIBLE);
    }
    
    static public void showChartboostInterstitial(){
        // Uses a cached Chartboost interstitial at Default if there is one; otherwise it falls
        // back to an InMobi load.
        if(Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
        }
        else 
        {
            loadInterstitial();
        }
    }

    static public void showOrCacheInterstitial(){
        // Shows a cached interstitial now. Otherwise it sets showWhenCached, so the next
        // didCacheInterstitial shows one.
        if(Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
        }
        else 
        {
            showWhenCached = true;
            // A cache request is made here only after an offline failure has cleared canCache.
            if (!canCache)
            {
                Chartboost.cacheInterstitial("Default");
            }
        }
    }

    static public void showAnyAd(){
        // Tries rewarded video, then More Apps, then interstitial, and loads from InMobi only when
        // none of them is cached.
        if(Chartboost.hasRewardedVideo("Default")) {
            Chartboost.showRewardedVideo("Default");
        }
        else if (Chartboost.hasMoreApps("Default")){
            Chartboost.showMoreApps("Default");
        }
        else if(Chartboost.hasInterstitial("Default")) {
            Chartboost.showInterstitial("Default");
        }
        else 
        {
            loadInterstitial();
        }
    }

    private long lastBackPressTime = 0;

    /**
     * Exits only when two calls come within 4000 ms. For example, a call at t=10000 ms shows the
     * toast; a second at 12500 gives a gap of 2500 and exits; a second at 15000 gives 5000, so the
     * toast shows again. Because lastBackPressTime starts at 0, the first call always shows the
     * toast. The ad dismiss callbacks also count as calls.
     */
    final void exitOnDoubleBack(){
        if (System.currentTimeMillis() - lastBackPressTime > 4000) {
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            instance.finish();
            // Killing the process right after finish ends the whole app at once, together with its
            // static ad state.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    /**
     * An instance field built with this activity, and registered with Chartboost in onCreate.
     */
    public ChartboostDelegate chartboostDelegate = new ChartboostCallbacks(this);

    public final boolean isNetworkConnected() {
        ConnectivityManager connectivityManager =
                  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected. A null active network counts as
        // offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        // When Chartboost reports that it handled the press, nothing else happens.
        if(Chartboost.onBackPressed()) {
        }
        else 
        {
            // Otherwise a cached ad takes the press, in the order rewarded video, interstitial,
            // More Apps. This is not the order used by showAnyAd.
            if(Chartboost.hasRewardedVideo("Default"))
            {
                exitAfterAd = true;
                Chartboost.showRewardedVideo("Default");
            }
            else if(Chartboost.hasInterstitial("Default"))
            {
                exitAfterAd = true;
                Chartboost.showInterstitial("Default");
            }else if(Chartboost.hasMoreApps("Default"))
            {
                exitAfterAd = true;
                Chartboost.showMoreApps("Default");
            }
            else {
                exitOnDoubleBack();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape is left as it is, and portrait is forced back to landscape.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
        }
        else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated activity replaces the one before it.
        instance = this;

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //ChartBoost
        Chartboost.startWithAppId(this, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");
        Chartboost.setLoggingLevel(Level.ALL);
        Chartboost.setDelegate(chartboostDelegate);
        Chartboost.onCreate(this); 

        // inMobi
        InMobi.initialize(instance, inMobiAppId);
        int adWidth = 320;
        int adHeight = 50;
        banner = new IMBanner(instance, bannerSlotId, 15);
        float scale = getResources().getDisplayMetrics().density;
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_PHONE;
        params.format = PixelFormat.RGBA_8888;
        // 320x50 dp is converted to pixels and the fraction is dropped. At density 2.0 this gives
        // 640x100 px; at 1.5 it gives 480x75.
        params.width = (int) (scale * adWidth);
        params.height = (int) (scale * adHeight);
        // The window neither takes focus nor blocks touches outside its own bounds, so the game
        // keeps its input.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // The banner is drawn 80% opaque.
        params.alpha = 0.8f;
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The banner lives in its own window, not in the activity layout, so onDestroy must remove
        // it from the window manager.
        windowManager.addView(banner, params);

        // Refresh interval of 45 seconds
        banner.setRefreshInterval(45);
        // Request an ad
        banner.loadBanner();
        banner.setVisibility(View.VISIBLE);

        Handler handler = new Handler();
        // The first interstitial load runs 4000 ms after creation, on the main thread's handler.
        handler.postDelayed(new InterstitialLoadTask(this), 4000);
    }

    @Override
    public void onDestroy() {
        // The null check stops a second removal, and nulling keeps showBanner and hideBanner from
        // touching a detached view. The interstitial is built on this activity, so it goes too.
        if (banner != null) {
            windowManager.removeView(banner);
            banner = null;
        }
        interstitial = null;
        //Chartboost
        Chartboost.onDestroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
             onBackPressed();
             // The back key is consumed here, so the default finish never runs; onBackPressed
             // decides whether to exit.
             return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        Chartboost.onPause(this);

        // Posted with no delay instead of called directly, so AdMessageHandler hides the banner
        // after this callback returns.
        statusHandler.sendEmptyMessageDelayed(1, 0);

        if (freContext != null)
            freContext.dispatchStatusEventAsync("GameStatus", "Pause");

        // Codes 3 and 4 are posted only when the flags allow it, and AdMessageHandler takes no
        // action on them.
        if (adsEnabled)
            statusHandler.sendEmptyMessageDelayed(3, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Chartboost.onResume(this);

        statusHandler.sendEmptyMessageDelayed(2, 0);
        
        if (freContext != null) 
            freContext.dispatchStatusEventAsync("GameStatus", "Resume");

        if (adsEnabled && adsVisible)
            statusHandler.sendEmptyMessageDelayed(4, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        //Chartboost
        Chartboost.onStart(this);

        // Each start asks Chartboost to cache all three ad types at Default, ready for back
        // presses and showAnyAd.
        Chartboost.cacheInterstitial("Default");
        Chartboost.cacheMoreApps("Default");
        Chartboost.cacheRewardedVideo("Default");
    }

    // Call the Chart Boost lifecycle methods
    @Override
    public void onStop() {
        super.onStop();
        Chartboost.onStop(this);
        
        if (adsEnabled && adsVisible)
            statusHandler.sendEmptyMessageDelayed(4, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent pActionEvent) {
        // Move, down and up are consumed here; any other action goes to the default handling.
        switch (pActionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE: break;
            case MotionEvent.ACTION_DOWN: break;
            case MotionEvent.ACTION_UP: break;
            default:
                return super.onTouchEvent(pActionEvent);
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus)
        {
            // While More Apps is shown, regaining focus keeps the banner hidden; otherwise it
            // shows it. Losing focus always hides it.
            if (!resumeOnFocus)
                statusHandler.sendEmptyMessageDelayed(1, 0);
            else
                statusHandler.sendEmptyMessageDelayed(2, 0);

            if (adsEnabled && adsVisible)
                statusHandler.sendEmptyMessageDelayed(4, 0);
        }
        else
        {
            statusHandler.sendEmptyMessageDelayed(1, 0);

            if (adsEnabled)
                statusHandler.sendEmptyMessageDelayed(3, 0);
        }
    }
}
