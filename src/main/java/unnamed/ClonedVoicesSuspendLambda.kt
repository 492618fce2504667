/*
 * Calls the cloned-voices endpoint and builds a domain ClonedVoice from each usable item. Gender,
 * provider and status are parsed through their fromValue lookups. Nullable flags get fixed
 * defaults.
 */
package unnamed

/**
 * Fetches the cloned voices and maps them to [ClonedVoice], skipping entries without an id or a name.
 */
internal suspend fun VoicesRemoteDataSourceImpl.getClonedVoices(): List<ClonedVoice> {
    // A null data list is read as empty, so the result is then an empty list rather than a
    // failure.
    return api.listClonedVoices()
        .data
        .orEmpty()
        .mapNotNull { item ->
            val id = item.id ?: return@mapNotNull null
            // Both the id and the name must be present. A response of five items where two lack a
            // name yields three voices.
            val name = item.name ?: return@mapNotNull null

            ClonedVoice(
                id = id,
                name = name,
                description = item.description,
                previewImageUrl = item.previewImageUrl,
                exampleMp3Url = item.exampleMp3Url,
                gender = VoiceGender.fromValue(item.gender),
                accentId = item.accentId,
                provider = VoiceProvider.fromValue(item.provider),
                elevenLabsVoice = item.elevenLabsVoice,
                // Languages are kept as their identifiers.
                mainLanguages = ArrayList(item.mainLanguages
                    .orEmpty()
                    .mapNotNull { language -> language.toDomainLanguage()?.identifier }),
                languages = ArrayList(item.languages
                    .orEmpty()
                    .mapNotNull { language -> language.toDomainLanguage()?.identifier }),
                isCloned = item.isCloned ?: true,
                isActive = item.isActive ?: false,
                status = VoiceStatus.fromValue(item.status),
                lastUsedAt = item.lastUsedAt,
                deletedAt = item.deletedAt
            )
        }
}
