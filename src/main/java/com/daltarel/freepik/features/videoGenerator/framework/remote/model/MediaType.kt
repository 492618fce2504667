/*
 * Lists three media kinds, each paired with its lowercase string key.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

enum class MediaType(val key: String) {
    FRAME("frame"),
    VIDEO("video"),
    AUDIO("audio"),
}
