package com.google.firebase.remoteconfig;

/** Stand-in for Firebase Remote Config: one parameter's value. */
public interface FirebaseRemoteConfigValue {
    String asString();
}
