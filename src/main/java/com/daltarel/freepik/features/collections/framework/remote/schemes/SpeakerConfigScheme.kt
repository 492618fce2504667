package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * SpeakerConfigScheme
 *
 * Esquema para la configuración del locutor
 */
data class SpeakerConfigScheme(@JsonFieldName(name = "voice_id") val voiceId: Int? = null)
