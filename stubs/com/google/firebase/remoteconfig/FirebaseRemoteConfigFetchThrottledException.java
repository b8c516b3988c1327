// Stand-in for Firebase Remote Config's throttled-fetch error (the stand-in never fetches, no network).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends Exception {
}
