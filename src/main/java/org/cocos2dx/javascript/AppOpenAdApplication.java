/*
 * Application subclass that starts the Mobile Ads SDK, sets test device IDs on the request
 * configuration and creates the one AppOpenManager, which loads, caches and shows an app-open ad.
 * The manager follows activity callbacks to remember the current activity, keeps at most one
 * loaded ad with its load time, and starts a new load after each dismiss or show failure. The
 * static show() goes through the manager, which shows only when the admob_config remote value has
 * openapp.show set to true, no ad is on screen, the cached ad is under four hours old and the
 * tracked activity is an AppActivity. Load, show and revenue outcomes go to AdManager under the
 * "appopen" label.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AppOpenAdApplication extends Application {
    /**
     * The manager is also reachable through its static instance, which is what show() uses.
     */
    private AppOpenManager appOpenManager;

    /**
     * Must run only after onCreate has built the manager; before that getInstance() returns null.
     */
    public static void show() {
        AppOpenManager.getInstance().showAdIfAvailable();
    }

    @Override
    public void onCreate() {
        Log.d("AdMob", "AppOpenAdApplication.onCreate");
        super.onCreate();

        // The manager built below starts loading without waiting for this callback, which only
        // logs.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                        Log.d("AdMob", "onInitializationComplete:");
                    }
                });

        // Set before the manager is created so that its first load request already uses this
        // configuration.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .setTestDeviceIds(Arrays.asList("EAE91E252D9AB2BF952BC9323ED2F3AF", "F32B2BB78985180024D5111907A8FBCA"))
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        appOpenManager = new AppOpenManager(this);
    }

    /**
     * All ad state lives in these fields; loadAd, showAdIfAvailable and the callbacks read and
     * reset them, so isLoading, isShowing and appOpenAd together decide whether a new load or show
     * may start.
     */
    static class AppOpenManager
            implements LifecycleObserver,
            Application.ActivityLifecycleCallbacks {
        /**
         * Null when no ad is cached; both the dismiss and the show-failure callbacks reset it to
         * null.
         */
        private AppOpenAd appOpenAd = null;
        private AppOpenAd.AppOpenAdLoadCallback loadCallback;
        private final AppOpenAdApplication application;
        private Activity activity;
        /**
         * Set by the constructor, so a later construction would replace it.
         */
        public static AppOpenManager instance;

        public static AppOpenManager getInstance() {
            return instance;
        }

        private static String adUnitId = "ca-app-pub-3940256099942544/3419835294";
        /**
         * Wall-clock time in milliseconds of the last successful load; it starts the four-hour
         * availability window.
         */
        private long loadTime = 0;
        /**
         * True from the load call until either load callback runs; it keeps a second request from
         * starting meanwhile.
         */
        private boolean isLoading = false;
        /**
         * True from the show call until dismiss or show failure; while set, the activity callbacks
         * stop replacing the tracked activity.
         */
        private boolean isShowing = false;
        private long pausedTime = 0;

        public AppOpenManager(AppOpenAdApplication myApplication) {
            instance = this;
            this.application = myApplication;
            // Registering here is what fills the activity field, which showAdIfAvailable needs
            // before it can show anything.
            this.application.registerActivityLifecycleCallbacks(this);
            // Process-level ON_START only reaches onStart, which just logs.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            loadAd();
        }


        /**
         * Request an ad.
         */
        public void loadAd() {
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoading || isAdAvailable()) {
                return;
            }

            // Set before the asynchronous load so that calls made before a callback returns stop
            // at the guard above.
            isLoading = true;
            loadCallback =
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            loadTime = (new Date()).getTime();
                            isLoading = false;
                            // AdManager hears about the load before the paid-event listener is
                            // attached.
                            AdManager.getInstance().onAdLoaded("appopen");
                            appOpenAd.setOnPaidEventListener(new OnPaidEventListener() {
                                @Override
                                public void onPaidEvent(AdValue adValue) {
                                    Bundle params = new Bundle();
                                    Long valueMicros = adValue.getValueMicros();
                                    String adSourceName = appOpenAd.getResponseInfo().getMediationAdapterClassName();
                                    String currency = adValue.getCurrencyCode();

                                    params.putString("valuemicros", valueMicros + "");
                                    params.putString("currency", currency);
                                    params.putString("precision", adValue.getPrecisionType() + "");
                                    params.putString("adunitid", adUnitId);
                                    params.putString("network", adSourceName);

                                    FirebaseManager
                                            .Analystics
                                            .logEvent("paid_ad_impression", params);
                                    // Converts micros to currency units, e.g. 1,250,000 micros /
                                    // 10^6 = 1.25, cast to float.
                                    AdManager.getInstance().logRevenueEvent((float) (valueMicros / Math.pow(10, 6)), currency);

                                }
                            });
                            Log.d("AdMob", "AppOpenAd loaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Clearing the flag lets the next loadAd call try again; nothing here
                            // retries by itself.
                            isLoading = false;
                            AdManager.getInstance().onAdFailedToLoad("appopen", loadAdError);
                        }
                    };
            AdRequest request = buildAdRequest();
            // The ad is requested in portrait orientation and delivered to loadCallback.
            AppOpenAd.load(application, adUnitId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            Log.d("AdMob", "AppOpenAd loading");
        }

        /**
         * Creates and returns ad request.
         */
        private AdRequest buildAdRequest() {
            return new AdRequest.Builder().build();
        }

        public boolean isAdAvailable() {
            // A loaded ad counts as available for four hours.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // Example: an ad loaded 3 h 59 min ago gives 14,340,000 < 4 × 3,600,000 = 14,400,000,
            // so it is still available; at exactly 4 h the comparison is false.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        private void showAdWithCallback(FullScreenContentCallback fullScreenContentCallback) {
            // The callback is attached before show so that even an immediate failure reaches it.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Set before show so that the activity callbacks raised by the ad's own screen do not
            // replace the tracked activity.
            this.isShowing = true;
            appOpenAd.show(activity);
        }

        public void showAdIfAvailable() {
            final String jsonStr = FirebaseManager.RemoteConfig.getRemoteConfig("admob_config");
            // A parse error, a missing openapp object, a missing show key or a non-boolean show
            // value ends the call without showing and without loading; only show == true goes on.
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                if (jsonObject.has("openapp")) {
                    JSONObject jobj = jsonObject.getJSONObject("openapp");
                    if (jobj.has("show")) {
                        Boolean status = jobj.getBoolean("show");
                        if (!status) {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // A null activity fails the instanceof test. In the else branch, loadAd does nothing
            // if an ad is already cached or loading.
            if (!isShowing && isAdAvailable() && (activity instanceof AppActivity)) {
                Log.d("AdMob", "Will show ad.");
                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                appOpenAd = null;
                                isShowing = false;
                                // appOpenAd is already null here, so this reload passes the guard
                                // in loadAd.
                                loadAd();
                                AdManager.getInstance().onAdClosed("appopen");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                isShowing = false;
                                appOpenAd = null;
                                AdManager.getInstance().onAdFailedToShow("appopen", adError);
                                loadAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Set again because isShowing is already true from
                                // showAdWithCallback.
                                isShowing = true;
                                AdManager.getInstance().onAdOpened("appopen");
                            }
                        };

                // The show is queued on this activity's UI thread, and showAdWithCallback reads
                // the tracked activity field again when it runs.
                activity.runOnUiThread(() -> {
                    showAdWithCallback(fullScreenContentCallback);
                });
            } else {
                Log.d("AdMob", "Can not show ad.");
                loadAd();
            }
        }


        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {

            Log.d("AdMob", "onStart");
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // While an ad is showing, activity starts are not tracked, so the ad stays tied to the
            // game activity.
            if (!isShowing) {
                Log.d("AdMob", "onActivityStarted");
                this.activity = activity;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (!isShowing) {
                this.activity = activity;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Only AppActivity pauses record the time.
            if (activity instanceof AppActivity) {
                Log.d("AdMob", "onActivityPaused");
                this.pausedTime = (new Date()).getTime();

            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only the tracked activity clears the reference; the ad's own activity may be
            // destroyed after the game activity has resumed.
            if (this.activity == activity) {
                this.activity = null;
            }
        }
    }
}
