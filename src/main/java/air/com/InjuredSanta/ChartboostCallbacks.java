/*
 * Reacts to Chartboost ad events through AppEntry's static state. Showing an interstitial or More
 * Apps hides the banner, and dismissing one shows it again. A dismissal after a back-press ad
 * continues the exit, and a newly cached interstitial is shown if one was waiting. A failed
 * interstitial load is retried while online.
 */
package air.com.InjuredSanta;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError.CBImpressionError;

final class ChartboostCallbacks extends ChartboostDelegate {
    /**
     * Used for the double-press exit and for the network check.
     */
    final AppEntry entry;
    
    ChartboostCallbacks(AppEntry entry){
        this.entry = entry;
    }

    @Override
    public final void didCacheInterstitial(String location) {
        if (AppEntry.showWhenCached)
        {
            // The flag is cleared before showing, so one waiting request shows at most one ad.
            AppEntry.showWhenCached = false;
            Chartboost.showInterstitial("Default");
        }
    }

    @Override
    public final void didDismissInterstitial(String location) {
        if(AppEntry.exitAfterAd){
            AppEntry.exitAfterAd = false;
            // The dismissal counts as a back press: it shows the toast, or it exits if another
            // press came within 4000 ms.
            entry.exitOnDoubleBack();
        }
        AppEntry.showBanner();
    }

    @Override
    public final void didDismissMoreApps(String location) {
        if(AppEntry.exitAfterAd){
            AppEntry.exitAfterAd = false;
            entry.exitOnDoubleBack();
        }
        AppEntry.showBanner();
        
        AppEntry.resumeOnFocus = true;
    }

    @Override
    public final void didDismissRewardedVideo(String location) {
        if(AppEntry.exitAfterAd){
            AppEntry.exitAfterAd = false;
            entry.exitOnDoubleBack();
        }
    }

    @Override
    public final void didDisplayInterstitial(String location){
        AppEntry.hideBanner();
        super.didDisplayInterstitial(location);
    }

    @Override
    public final void didDisplayMoreApps(String location){
        // Keeps the banner hidden if focus comes back while More Apps is still open.
        AppEntry.resumeOnFocus = false;
        AppEntry.hideBanner();
        super.didDisplayMoreApps(location);
    }

    @Override
    public final void didFailToLoadInterstitial(String location, CBImpressionError error) {
        // Online failures ask for a new cache straight away. Offline failures only clear canCache.
        if(entry.isNetworkConnected()) 
            Chartboost.cacheInterstitial("Default");
        else
            AppEntry.canCache = false;
    }
}
