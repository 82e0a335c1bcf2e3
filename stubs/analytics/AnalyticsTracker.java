/*
 * Stand-in for the analytics service's tracker (a server, not rebuilt here): each hit sent is
 * logged with the current screen name instead of going over the network.
 */
package analytics;

import android.util.Log;

import java.util.Map;

public class AnalyticsTracker {
    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("AnalyticsTracker", "screen=" + screenName + " " + hit);
    }
}
