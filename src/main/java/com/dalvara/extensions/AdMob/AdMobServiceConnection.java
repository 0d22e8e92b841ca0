package com.dalvara.extensions.AdMob;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * {@link ServiceConnection} that unbinds as soon as the service connects and then continues the activity's setup.
 */
final class AdMobServiceConnection implements ServiceConnection {

	final Activityy	activity;

	AdMobServiceConnection(final Activityy activity) {
		this.activity = activity;
	}

	@Override
	public final void onServiceConnected(final ComponentName name, final IBinder service) {
		// Unbinds before any setup, so each connect is handled once; the IBinder is never used.
		this.activity.unbindService(this);
		
		this.activity.setupDisplay();
		this.activity.setupTable();
		
		// Display and table are always set up first, whichever branch the static ready flag picks.
		if(Activityy.ready){
		this.activity.adIconClick();
		}
		else{
			Activityy.onNotReady();
		}

	}

	@Override
	public final void onServiceDisconnected(final ComponentName name) {
	}
}
