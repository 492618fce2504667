/*
 * Maps each mode constant to its lowercase string key.
 */
package com.daltarel.freepik.features.videoGenerator.framework.remote.model

enum class AiModes(
    val key: String,
) {
    PRO(key = "pro"),
    STANDARD(key = "standard"),
}
