package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for Firebase Remote Config. No config server here: fetchAndActivate makes active what
 * was handed to publish, over the defaults that setDefaultsAsync loaded from the app's XML.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> published = new HashMap<>();

    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    /** The server's side: values that the next fetch-and-activate makes active. */
    public static void publish(Map<String, String> values) {
        published.clear();
        published.putAll(values);
    }

    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
    }

    /** Loads a defaults map: defaultsMap, then entry elements of key and value. */
    public void setDefaultsAsync(int resourceId) {
        // Runs at once and returns nothing; Firebase returns a Task.
        active.clear();
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String key = null;
            String tag = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    active.put(key, parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable Remote Config defaults", e);
        }
    }

    public void fetchAndActivate() {
        // Returns nothing, unlike Firebase's Task; published values override the defaults key by
        // key.
        active.putAll(published);
    }

    public String getString(String key) {
        return active.getOrDefault(key, "");
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        String value = getString(key);
        return () -> value;
    }
}
