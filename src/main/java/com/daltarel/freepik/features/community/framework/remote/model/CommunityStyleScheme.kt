package com.daltarel.freepik.features.community.framework.remote.model

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
import unnamed.CommunityStyle
import unnamed.JsonFieldName

data class CommunityStyleScheme(
    @field:JsonFieldName(name = "id") val id: Int?,
    @field:JsonFieldName(name = "identifier") val identifier: String?,
    @field:JsonFieldName(name = "name") val name: String?,
    @field:JsonFieldName(name = "preview") val preview: String?,
    @field:JsonFieldName(name = "isFavorited") val isFavorited: Boolean?,
    @field:JsonFieldName(name = "owned") val owned: Boolean?,
    @field:JsonFieldName(name = "published") val published: Boolean?,
    @field:JsonFieldName(name = "premium") val premium: Boolean?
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
