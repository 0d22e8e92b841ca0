/*
 * Handles InMobi interstitial events for the listener that AppEntry shares. A loaded ad is shown
 * at once through AppEntry.interstitial. A failed load passes to Chartboost through
 * showOrCacheInterstitial. The other callbacks do nothing.
 */
package air.com.InjuredSanta;

import com.inmobi.monetization.IMErrorCode;
import com.inmobi.monetization.IMInterstitial;
import com.inmobi.monetization.IMInterstitialListener;

import java.util.Map;

final class InterstitialCallbacks implements IMInterstitialListener {
    @Override
    public final void onDismissInterstitialScreen(IMInterstitial interstitial) {

    }

    @Override
    public final void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode errorCode) {
        AppEntry.showOrCacheInterstitial();
    }

    @Override
    public final void onInterstitialInteraction(IMInterstitial interstitial, Map params) {
    }

    @Override
    public final void onInterstitialLoaded(IMInterstitial interstitial) {
    	// Skips the show when onDestroy has already cleared the field before the load finished.
    	if (AppEntry.interstitial != null) AppEntry.interstitial.show();
    }
    
    @Override
    public final void onLeaveApplication(IMInterstitial interstitial) {
        
    }

    @Override
    public final void onShowInterstitialScreen(IMInterstitial interstitial) {
        
    }
}
