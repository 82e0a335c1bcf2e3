/*
 * Creates the analytics tracker from the global_tracker configuration on the first request and
 * returns that same tracker afterward; the method is synchronized, so concurrent first calls build
 * only one tracker.
 */
package com.bravalin.craftguide.common.helpers;

import android.app.Application;

import com.bravalin.craftguide.R;

import analytics.GoogleAnalytics;
import analytics.AnalyticsTracker;

public class AnalyticsApplication extends Application {

	private AnalyticsTracker tracker;

	synchronized public AnalyticsTracker getTracker() {
		if (tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			tracker = analytics.newTracker(R.xml.global_tracker);
		}

		return tracker;
	}
}
