/*
 * Stand-in for the analytics service's entry point (a server, not rebuilt here): it hands out
 * trackers that log what they send.
 */
package analytics;

import android.content.Context;

public class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public AnalyticsTracker newTracker(int configResId) {
        return new AnalyticsTracker();
    }
}
