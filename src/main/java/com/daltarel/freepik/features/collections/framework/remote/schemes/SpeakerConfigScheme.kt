package com.daltarel.freepik.features.collections.framework.remote.schemes

import com.squareup.moshi.Json

/**
 * SpeakerConfigScheme
 *
 * Esquema para la configuración del locutor
 */
data class SpeakerConfigScheme(@Json(name = "voice_id") val voiceId: Int? = null)
