package com.daltarel.freepik.features.community.framework.remote.model

import unnamed.CommunityStyleDetail
import unnamed.JsonFieldName

data class CommunityStyleDetailScheme(
    @JsonFieldName(name = "id")
    val id: Int?,
    @JsonFieldName(name = "identifier")
    val identifier: String?,
    @JsonFieldName(name = "name")
    val name: String?,
    @JsonFieldName(name = "preview")
    val preview: String?,
    @JsonFieldName(name = "premium")
    val premium: Boolean?,
    @JsonFieldName(name = "isFavorited")
    val isFavorited: Boolean?,
    @JsonFieldName(name = "isLora")
    val isLora: Int?,
    @JsonFieldName(name = "training")
    val training: StyleTrainingScheme?
) {
    /**
     * Missing fields fall back to 0, empty strings or false, so the domain model holds no nulls.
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
