/*
 * Transcription result whose fields are all nullable and default to null when missing.
 */
package com.daltarel.freepik.framework.remote.pikaso.models

data class TranscribeAudioScheme(
    val text: String? = null,
    val language: String? = null,
    val duration: Double? = null
)
