/*
 * Stand-in for the Mobile Ads SDK's interstitial (an ad service, not rebuilt here): an ad is had
 * only while the device is online; showing it logs it, and the ad closes at once.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import app.network.ConnectionChecker;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = ConnectionChecker.isOnline(context);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i("InterstitialAd", "shown " + adUnitId);
        if (adListener != null) adListener.onAdClosed();
    }
}
