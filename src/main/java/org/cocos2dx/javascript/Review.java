/*
 * Wraps the Play in-app review flow. init stores the context and creates the ReviewManager. show()
 * requests a ReviewInfo once, caches it in a static field and launches the flow on the UI thread;
 * if the request fails, it opens the app's Play Store page instead. Both launch paths cast the
 * stored context to AppActivity, so init must have been given one on the instance that
 * getInstance() returns.
 */
package org.cocos2dx.javascript;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Review {
    private Context mContext = null;
    public static Review _instance = null;

    /**
     * Set by init; show() calls it directly and needs init to have run first.
     */
    public static ReviewManager manager;
    /**
     * Cached after the first successful request, so later shows launch the flow without asking
     * again.
     */
    public static ReviewInfo reviewInfo;

    private static void _launchPlaystoreDetail() {
        AppActivity activity = (AppActivity) Review.getInstance().mContext;
        activity.runOnUiThread(() -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The store page URL uses the package name of the current Cocos2dx context.
            String url = "https://play.google.com/store/apps/details?id=" + Cocos2dxActivity.getContext().getPackageName();
            intent.setData(Uri.parse(url));
            // Try Google play
            intent.setPackage("com.android.vending");
            // The store page opens in its own task and is not kept in history after the user
            // leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Without the Play Store app, the page opens wherever the link can.
                intent.setPackage(null);
                activity.startActivity(intent);
            }
        });

    }

    private static void _launchReviewFlow(ReviewInfo reviewInfo) {
        AppActivity activity = (AppActivity) Review.getInstance().mContext;
        activity.runOnUiThread(() -> {
            com.google.android.play.core.tasks.Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
            flow.addOnCompleteListener(task -> {
                // Success here only reports that the flow finished, not whether a review was left.
                if (task.isSuccessful()) {
                    Log.d("REVIEW", "Launch Success");
                } else {
                    Log.d("REVIEW", "Launch Error " + task.getException().getMessage());
                }
            });

        });

    }


    public static Review getInstance() {
        if (_instance == null) {
            _instance = new Review();
        }

        return _instance;
    }

    public static void show() {

        if (reviewInfo == null) {
            com.google.android.play.core.tasks.Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    reviewInfo = task.getResult();
                    // A successful task with no result stops here and leaves the cache null, so
                    // the next show() asks again.
                    if (reviewInfo == null) return;
                    _launchReviewFlow(reviewInfo);
                } else {
                    Log.d("REVIEW", "Request Error " + task.getException().getMessage());
                    _launchPlaystoreDetail();
                }
            });

        } else {
            _launchReviewFlow(reviewInfo);
        }
    }

    /**
     * Must be called on getInstance() before show(), which needs both the context and manager set
     * here.
     */
    void init(Context context) {
        mContext = context;
        manager = ReviewManagerFactory.create(mContext);
    }
}
