/*
 * Turns the codes posted to AppEntry.statusHandler into ad actions on the main thread. Codes 3 and
 * 4 are accepted and do nothing.
 */
package air.com.InjuredSanta;

import android.os.Handler;
import android.os.Message;

final class AdMessageHandler extends Handler {
	@Override
	public final void handleMessage(Message message) {
        if (message.what == 1) {
            AppEntry.hideBanner();
        } else if (message.what == 2) {
            AppEntry.showBanner();
        } else if (message.what == 3) {
            // nothing to do
        } else if (message.what == 4) {
            // nothing to do
        } else if (message.what == 5) { 
            // Code 5 is ignored until onCreate has set instance, because the InMobi fallback is
            // built on that activity.
            if(AppEntry.instance != null)
                AppEntry.showChartboostInterstitial();
        }
    }
}
