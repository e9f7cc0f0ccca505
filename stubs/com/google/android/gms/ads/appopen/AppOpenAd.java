package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Stand-in for the Google Mobile Ads SDK's app open ad. No ad server here: every load succeeds at
 * once, and show draws nothing, reports the impression and closes at once.
 */
public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private static long impressionValueMicros = 0;
    private static String impressionCurrency = "USD";

    private OnPaidEventListener onPaidEventListener;
    private FullScreenContentCallback fullScreenContentCallback;

    /** What each later impression earns; zero micros in USD until set. */
    public static void setImpressionValue(long valueMicros, String currencyCode) {
        impressionValueMicros = valueMicros;
        impressionCurrency = currencyCode;
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        // Unlike the Google Mobile Ads SDK, which loads over the network, calls back later and may
        // call onAdFailedToLoad, this stub ignores the context, ad unit, request and orientation.
        loadCallback.onAdLoaded(new AppOpenAd());
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public ResponseInfo getResponseInfo() {
        return new ResponseInfo(AppOpenAd.class.getName());
    }

    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdShowedFullScreenContent();
        }
        if (onPaidEventListener != null) {
            // Precision is always 0 here, whatever the SDK would report.
            onPaidEventListener.onPaidEvent(new AdValue(0, impressionCurrency, impressionValueMicros));
        }
        if (fullScreenContentCallback != null) {
            fullScreenContentCallback.onAdDismissedFullScreenContent();
        }
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
