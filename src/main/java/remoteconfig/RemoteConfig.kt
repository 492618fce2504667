package remoteconfig

/** Remote flags read by the search screens. */
typealias RemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig
