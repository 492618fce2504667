/*
 * Maps a remote voice language to the domain model and returns null when id, identifier or name is
 * missing.
 */
package unnamed

import com.daltarel.freepik.features.voices.framework.remote.model.VoiceLanguageScheme

fun VoiceLanguageScheme.toDomainLanguage(): VoiceLanguage? {
    // The values are copied into locals so that the null checks smart-cast them.
    val idVal = id
    val identifierVal = identifier
    val nameVal = name

    if (idVal == null || identifierVal == null || nameVal == null) return null

    return VoiceLanguage(
        id = idVal,
        identifier = identifierVal,
        name = nameVal
    )
}
