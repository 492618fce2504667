/*
 * Describes one language entry, as listed in a voice's mainLanguages; all three fields are
 * non-null.
 */
package com.daltarel.freepik.features.voiceGenerator.framework.remote.model

data class VoiceLanguageObjectScheme(
    val id: Int,
    val identifier: String,
    val name: String
)
