/*
 * Decodes a community style's detail and maps it into CommunityStyleDetail, replacing missing
 * values with 0, empty strings or false.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.squareup.moshi.Json
import unnamed.CommunityStyleDetail

data class CommunityStyleDetailScheme(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "identifier")
    val identifier: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "preview")
    val preview: String?,
    @Json(name = "premium")
    val premium: Boolean?,
    @Json(name = "isFavorited")
    val isFavorited: Boolean?,
    @Json(name = "isLora")
    val isLora: Int?,
    @Json(name = "training")
    val training: StyleTrainingScheme?
) {
    /**
     * isLora arrives as a number and maps to true only when it equals 1, so 0, 2 and null all give
     * false.
     */
    fun toDomain(): CommunityStyleDetail = CommunityStyleDetail(
        id = id ?: 0,
        identifier = identifier ?: "",
        name = name ?: "",
        preview = preview ?: "",
        premium = premium ?: false,
        isFavorited = isFavorited ?: false,
        isLora = isLora == 1
    )
}
