package com.daltarel.freepik.features.community.framework.remote.model

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
import unnamed.CommunityStyle
import unnamed.JsonFieldName

data class CommunityStyleScheme(
    @JsonFieldName(name = "id") val id: Int?,
    @JsonFieldName(name = "identifier") val identifier: String?,
    @JsonFieldName(name = "name") val name: String?,
    @JsonFieldName(name = "preview") val preview: String?,
    @JsonFieldName(name = "isFavorited") val isFavorited: Boolean?,
    @JsonFieldName(name = "owned") val owned: Boolean?,
    @JsonFieldName(name = "published") val published: Boolean?,
    @JsonFieldName(name = "premium") val premium: Boolean?
) {
    fun toDomain(creations: List<CreationScheme> = emptyList()): CommunityStyle = CommunityStyle(
        id = id ?: 0,
        isFavorited = isFavorited ?: false,
        identifier = identifier ?: "",
        name = name ?: "",
        preview = preview ?: "",
        isPremium = premium ?: false,
        creations = creations.map { it.toDomain() }
    )
}
