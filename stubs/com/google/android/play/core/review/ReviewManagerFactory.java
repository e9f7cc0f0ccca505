package com.google.android.play.core.review;

import android.content.Context;

/** Stand-in for the Play Core library: makes the review manager for a context. */
public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager(context);
    }
}
