package com.dalvara.extensions.AdMob;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;

/**
 * The extension's base Activity. It binds the ad service, and {@link AdMobServiceConnection} continues
 * the setup once the service connects.
 */
public class Activityy extends Activity {
	static final String SERVICE_ACTION = "com.dalvara.extensions.AdMob.SERVICE";

	static boolean ready = false;

	FrameLayout display;
	TableLayout table;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindService(new Intent(SERVICE_ACTION).setPackage(getPackageName()),
				new AdMobServiceConnection(this), BIND_AUTO_CREATE);
	}

	// Gives the activity its content view, a frame that the game and the ads sit on.
	void setupDisplay() {
		display = new FrameLayout(this);
		setContentView(display);
	}

	// Lays the ad table over the display, hidden until the ad icon is clicked.
	void setupTable() {
		table = new TableLayout(this);
		table.setVisibility(View.GONE);
		display.addView(table);
	}

	// Opens the ad table, as a click on the ad icon does.
	void adIconClick() {
		table.setVisibility(View.VISIBLE);
	}

	// Reports that the ad service connected before the ads were ready; the table stays closed.
	static void onNotReady() {
		Log.w("Activityy", "Ad service connected before the ads were ready");
	}
}
