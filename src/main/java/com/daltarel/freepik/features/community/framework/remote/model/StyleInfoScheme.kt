/*
 * Parses one style's JSON record and flattens it into a StyleInfo, pulling createdAt, usageCount
 * and the creator up from the nested external info.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.squareup.moshi.Json
import unnamed.StyleInfo

data class StyleInfoScheme(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "identifier")
    val identifier: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "preview")
    val preview: String?,
    @Json(name = "isFavorited")
    val isFavorited: Boolean?,
    @Json(name = "owned")
    val owned: Boolean?,
    @Json(name = "published")
    val published: Boolean?,
    @Json(name = "premium")
    val premium: Boolean?,
    @Json(name = "external_info")
    val externalInfo: StyleExternalInfoScheme?,
) {
    fun toDomain(): StyleInfo {
        // Each null field gets a default of 0, an empty string or false, and premium becomes
        // isPremium. The creator stays null when external_info or its creator is missing. In that
        // case createdAt falls back to empty and usageCount to 0.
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
