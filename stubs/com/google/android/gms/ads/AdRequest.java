package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: an ad request, with nothing to target. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
