/*
 * Converts one parsed community style object into the domain CommunityStyle and turns every
 * missing JSON field into a fixed default, so the domain object never holds nulls.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.daltarel.freepik.features.collections.framework.remote.schemes.CreationScheme
import com.squareup.moshi.Json
import unnamed.CommunityStyle

data class CommunityStyleScheme(
    @Json(name = "id") val id: Int?,
    @Json(name = "identifier") val identifier: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "preview") val preview: String?,
    @Json(name = "isFavorited") val isFavorited: Boolean?,
    @Json(name = "owned") val owned: Boolean?,
    @Json(name = "published") val published: Boolean?,
    @Json(name = "premium") val premium: Boolean?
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
