package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK: the outcome of MobileAds.initialize. */
public class InitializationStatus {
}
