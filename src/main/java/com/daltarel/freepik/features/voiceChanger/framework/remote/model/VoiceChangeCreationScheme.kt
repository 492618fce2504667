/*
 * Moshi model of the creation nested in a speech-to-speech response; absent keys decode to null.
 */
package com.daltarel.freepik.features.voiceChanger.framework.remote.model

import com.squareup.moshi.Json

data class VoiceChangeCreationScheme(
    @Json(name = "id") val id: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "family") val family: String? = null,
    @Json(name = "tool") val tool: String? = null,
)
