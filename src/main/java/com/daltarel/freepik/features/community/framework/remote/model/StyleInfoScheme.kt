package com.daltarel.freepik.features.community.framework.remote.model

import unnamed.JsonFieldName
import unnamed.StyleInfo

/**
 * The favorite flag comes from the camelCase key isFavorited, unlike the snake_case keys used
 * elsewhere.
 */
data class StyleInfoScheme(
    @JsonFieldName("id")
    val id: Int?,
    @JsonFieldName("identifier")
    val identifier: String?,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("preview")
    val preview: String?,
    @JsonFieldName("isFavorited")
    val isFavorited: Boolean?,
    @JsonFieldName("owned")
    val owned: Boolean?,
    @JsonFieldName("published")
    val published: Boolean?,
    @JsonFieldName("premium")
    val premium: Boolean?,
    @JsonFieldName("external_info")
    val externalInfo: StyleExternalInfoScheme?,
) {
    /**
     * Creator stays null when external_info or its creator is absent. The other fields default to
     * zero, empty text or false.
     */
    fun toDomain(): StyleInfo {
        return StyleInfo(
            id = id ?: 0,
            identifier = identifier ?: "",
            name = name ?: "",
            preview = preview ?: "",
            isFavorited = isFavorited ?: false,
            isPremium = premium ?: false,
            creator = externalInfo?.creator?.toDomain(),
            createdAt = externalInfo?.createdAt ?: "",
            usageCount = externalInfo?.usageCount ?: 0,
        )
    }
}
