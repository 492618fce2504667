/*
 * Holds one voice record as immutable data, with optional media links, language lists, provider,
 * status and usage times.
 */
package unnamed

import java.util.ArrayList

/**
 * lastUsedAt and deletedAt stay plain strings, and nothing here parses them.
 */
data class ClonedVoice(
    val id: Int,
    val name: String,
    val description: String?,
    val previewImageUrl: String?,
    val exampleMp3Url: String?,
    val gender: VoiceGender,
    val accentId: String?,
    val provider: VoiceProvider,
    val elevenLabsVoice: String?,
    val mainLanguages: ArrayList<String>,
    val languages: ArrayList<String>,
    val isCloned: Boolean,
    val isActive: Boolean,
    val status: VoiceStatus,
    val lastUsedAt: String?,
    val deletedAt: String?
)
