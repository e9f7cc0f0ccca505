package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for the Play Core library's review manager. A review can be had only where the Play
 * Store app is installed; the review card itself is not drawn.
 */
public class ReviewManager {
    private final Context context;

    ReviewManager(Context context) {
        this.context = context;
    }

    public Task<ReviewInfo> requestReviewFlow() {
        try {
            // Success depends only on the Play Store package being installed.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return new Task<>(new ReviewInfo(), null);
        } catch (PackageManager.NameNotFoundException e) {
            return new Task<>(null, new IllegalStateException("The Play Store is not installed"));
        }
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<>(null, null);
    }
}
