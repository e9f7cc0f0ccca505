/*
 * Drives AppOpenAdApplication.show under Robolectric against the ad and Remote Config stubs, and
 * checks the AdMob and FA log lines it leaves. Most tests build AppActivity first, because show
 * only acts when the game is the current activity. resetHost puts the stubs' static impression
 * value and published config back after each test, so one test's values do not reach the next.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    @After
    public void resetHost() {
        // These are the stub's own starting values, zero micros in USD.
        AppOpenAd.setImpressionValue(0, "USD");
        FirebaseRemoteConfig.publish(Map.of());
    }

    @Test
    public void showOverAppActivityShowsLogsRevenueAndReloads() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // 2,500,000 micros is 2.5 EUR, the value the Daily_Ads_Revenue check below expects.
        AppOpenAd.setImpressionValue(2_500_000, "EUR");
        // Drops the launch's log lines, so only the lines from show are compared.
        ShadowLog.clear();

        AppOpenAdApplication.show();

        // The reload lines come before "appopen closed", so the next ad is requested before the
        // close is logged.
        assertEquals(List.of("Will show ad.", "appopen opened", "appopen loaded", "AppOpenAd loaded.",
                "AppOpenAd loading", "appopen closed"), Logs.messages("AdMob"));
        List<String> events = Logs.messages("FA");
        // There are two analytics events: first the paid impression with the raw micros, then the
        // daily revenue in currency units.
        assertEquals(2, events.size());
        // precision=0 and the network name come from the stub, which builds AdValue with precision
        // 0 and names AppOpenAd itself as the adapter.
        for (String param : new String[]{"paid_ad_impression ", "valuemicros=2500000", "currency=EUR", "precision=0",
                "adunitid=ca-app-pub-3940256099942544/3419835294", "network=" + AppOpenAd.class.getName()}) {
            assertTrue(events.get(0), events.get(0).contains(param));
        }
        for (String param : new String[]{"Daily_Ads_Revenue ", "value=2.5", "currency=EUR"}) {
            assertTrue(events.get(1), events.get(1).contains(param));
        }
    }

    @Test
    public void showNeedsConfigSwitchAndAppActivity() {
        // Each config must stop show from doing anything: the switch set to false, the switch
        // missing, an empty object, and text that is not JSON all log nothing.
        for (String config : new String[]{"{\"openapp\":{\"show\":false}}", "{\"openapp\":{}}", "{}", "not json"}) {
            FirebaseRemoteConfig.publish(Map.of("admob_config", config));
            Robolectric.buildActivity(AppActivity.class).setup();
            ShadowLog.clear();
            AppOpenAdApplication.show();
            assertEquals(config, List.of(), Logs.messages("AdMob"));
        }

        FirebaseRemoteConfig.publish(Map.of());
        Robolectric.buildActivity(AppActivity.class).setup();
        // A plain Activity started after the game takes its place as the current activity, and
        // with the default config show only logs "Can not show ad.".
        Robolectric.buildActivity(Activity.class).setup();
        ShadowLog.clear();
        AppOpenAdApplication.show();
        assertEquals(List.of("Can not show ad."), Logs.messages("AdMob"));
    }

    @Test
    public void anotherActivityDestroyedKeepsTheGameAsTarget() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // A second activity that is created and then destroyed must not replace the game as the
        // target of show.
        Robolectric.buildActivity(Activity.class).create().destroy();
        ShadowLog.clear();

        AppOpenAdApplication.show();

        assertEquals("Will show ad.", Logs.messages("AdMob").get(0));
    }

    @Test
    public void processStartReachesManagerThroughGeneratedAdapter() {
        // Starts ProcessLifecycleOwner so that a process start reaches the app's lifecycle
        // observer; "onStart" in the AdMob log shows that it arrived.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ShadowLog.clear();

        Robolectric.buildActivity(AppActivity.class).setup();

        assertTrue(Logs.messages("AdMob").contains("onStart"));
    }
}
