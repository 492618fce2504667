// Stand-in for com.google.firebase:firebase-config (Remote Config), which the registry does not
// serve. Here: the Kotlin builder the app's settings block (setMinimumFetchIntervalInSeconds) runs in.
package com.google.firebase.remoteconfig

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()
