/*
 * Drives Review.show with the Play Core stubs, whose review request succeeds only when a package
 * named com.android.vending is installed. Each test clears Review.reviewInfo to force a fresh
 * request. The static fields saved at construction are written back after each test, so one test's
 * values do not reach the next.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.android.play.core.review.ReviewInfo;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    /**
     * Read before the activity on the next line is built, because its onCreate calls
     * Review.getInstance(), which may set these statics.
     */
    private final Review foundInstance = Review._instance;
    private final ReviewInfo foundInfo = Review.reviewInfo;
    private final AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    @After
    public void restoreReview() {
        Review._instance = foundInstance;
        Review.reviewInfo = foundInfo;
    }

    @Test
    public void withPlayStoreReviewLaunchesAndCachesItsInfo() {
        Review.reviewInfo = null;
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        // Installing this package makes the stub's getPackageInfo succeed, so requestReviewFlow
        // returns a ReviewInfo.
        shadowOf(activity.getPackageManager()).installPackage(playStore);

        Review.show();
        ReviewInfo requested = Review.reviewInfo;
        // The second show must reuse the cached info, as the assertSame below checks, and must
        // still log a launch.
        Review.show();

        assertNotNull(requested);
        assertSame(requested, Review.reviewInfo);
        assertEquals(List.of("Launch Success", "Launch Success"), Logs.messages("REVIEW"));
    }

    @Test
    public void withoutPlayStoreOpensStorePage() {
        Review.reviewInfo = null;

        Review.show();

        // The stub's exception message follows the "Request Error " prefix that show logs when a
        // request fails.
        assertEquals(List.of("Request Error The Play Store is not installed"), Logs.messages("REVIEW"));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.vnstartllc.merge.stack", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        // The flags must match exactly, not just contain these three.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
                store.getFlags());
    }

    @Test
    public void withoutPlayStoreAppStorePageOpensInBrowser() {
        Review.reviewInfo = null;
        // With checkActivities on, startActivity throws when no activity resolves the intent, so
        // the Play Store intent fails here and show is expected to open the link without a
        // package.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.vnstartllc.merge.stack"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser as the only handler of the bare page link, so that start succeeds.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(page, browser);

        Review.show();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getDataString(), store.getDataString());
        // No package is set, so any app that handles the link may open it.
        assertNull(store.getPackage());
    }
}
