/*
 * Logs each ad event under the tag AdMob with the ad type prefixed, and passes revenue on to the
 * Firebase analytics helper; getInstance makes one shared instance lazily.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

/**
 * Receives the ad events. Only logRevenueEvent touches Firebase: the first load is reported from
 * Application.onCreate, before AppActivity has initialised it.
 */
public class AdManager {
    private static final String TAG = "AdMob";
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static AdManager instance;

    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void onAdLoaded(String type) {
        Log.d(TAG, type + " loaded");
    }

    public void onAdOpened(String type) {
        Log.d(TAG, type + " opened");
    }

    public void onAdClosed(String type) {
        Log.d(TAG, type + " closed");
    }

    public void onAdFailedToLoad(String type, LoadAdError error) {
        // error.getMessage() is called with no null check, so error must be non-null; the same
        // holds for onAdFailedToShow.
        Log.d(TAG, type + " failed to load: " + error.getMessage());
    }

    public void onAdFailedToShow(String type, AdError error) {
        Log.d(TAG, type + " failed to show: " + error.getMessage());
    }

    public void logRevenueEvent(float revenue, String currency) {
        FirebaseManager.Analystics.LogTroasFirebaseAdRevenueEvent(revenue, currency);
    }
}
