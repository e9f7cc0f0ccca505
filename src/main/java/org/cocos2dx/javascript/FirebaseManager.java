/*
 * Static holder for Firebase Analytics and Remote Config. init must run first: it stores the
 * context, which Analystics.init needs, then sets up Remote Config and starts a fetch. Until init
 * has run, every getter and logger here works on a null static field.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.vnstartllc.merge.stack.R;

public class FirebaseManager {
    private static Context mContext;

    public static void init(Context context) {
        mContext = context;
        // Must follow the assignment above, because Analystics.init reads mContext.
        Analystics.init();
        RemoteConfig.init();
    }


    public static class RemoteConfig {
        private static FirebaseRemoteConfig mFirebaseRemoteConfig;

        public static void init() {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(1800)
                    .build();
            mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
            // These defaults answer reads until a fetched config has been activated.
            mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config);
            fetchConfig();
        }

        private static void fetchConfig() {
            // The returned task is not awaited, so reads made before it completes see defaults or
            // previously activated values.
            mFirebaseRemoteConfig.fetchAndActivate();
        }

        public static String getRemoteConfig(String key) {
            return mFirebaseRemoteConfig.getString(key);
        }
        public static FirebaseRemoteConfigValue getValue(String key) {
            return mFirebaseRemoteConfig.getValue(key);
        }


    }

    public static class Analystics {
        private static FirebaseAnalytics mFirebaseAnalytics;

        public static void init() {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        }

        public static void LogTroasFirebaseAdRevenueEvent(float revenue, String currency) {
            Bundle params = new Bundle();
            // The float revenue is widened to double for the event parameter.
            params.putDouble("value", revenue);
            params.putString("currency", currency);
            mFirebaseAnalytics.logEvent("Daily_Ads_Revenue", params);
        }

        public static void logEvent(String name, Bundle params) {
            mFirebaseAnalytics.logEvent(name, params);
        }

    }
}
