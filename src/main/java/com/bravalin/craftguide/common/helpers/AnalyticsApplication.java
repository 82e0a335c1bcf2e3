package com.bravalin.craftguide.common.helpers;

import android.app.Application;

import com.bravalin.craftguide.R;

import u0.d_2;
import u0.j_2;

public class AnalyticsApplication extends Application {

	private j_2 tracker;

	/**
	 * Synchronized so that concurrent first calls create only one tracker; later calls return the
	 * same one.
	 */
	synchronized public j_2 getTracker() {
		if (tracker == null) {
			d_2 analytics = d_2.k(this);
			tracker = analytics.n(R.xml.global_tracker);
		}

		return tracker;
	}
}
