/*
 * Builds AppActivity once, then checks the order of the AdMob log lines from startup and the
 * admob_config value read through Remote Config.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Android creates AppOpenAdApplication from the manifest, then launches AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {
    @Test
    public void launchLoadsAnAdAndReadsRemoteConfigDefaults() {
        Robolectric.buildActivity(AppActivity.class).setup();

        // The stub's AppOpenAd.load reports success before it returns, so a line logged after the
        // load call can follow "AppOpenAd loaded.".
        assertEquals(List.of("AppOpenAdApplication.onCreate", "onInitializationComplete:", "appopen loaded",
                "AppOpenAd loaded.", "AppOpenAd loading", "onActivityStarted"), Logs.messages("AdMob"));
        assertEquals("{\"openapp\":{\"show\":true}}", FirebaseManager.RemoteConfig.getRemoteConfig("admob_config"));
        assertEquals("{\"openapp\":{\"show\":true}}", FirebaseManager.RemoteConfig.getValue("admob_config").asString());
        // The Remote Config stub returns the empty string for a key it does not hold.
        assertEquals("", FirebaseManager.RemoteConfig.getRemoteConfig("absent_key"));
    }
}
