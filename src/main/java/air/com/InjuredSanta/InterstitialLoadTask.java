/*
 * Posted by AppEntry.onCreate with a 4000 ms delay to start the first InMobi interstitial load.
 */
package air.com.InjuredSanta;

final class InterstitialLoadTask implements Runnable {
    final AppEntry entry;
    
    InterstitialLoadTask(AppEntry appEntry) {
        entry = appEntry;
    }

    @Override
    public final void run() {
    	AppEntry.loadInterstitial();
    }
}
