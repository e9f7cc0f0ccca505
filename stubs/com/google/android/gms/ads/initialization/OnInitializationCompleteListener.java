package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK: told when MobileAds.initialize is done. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
