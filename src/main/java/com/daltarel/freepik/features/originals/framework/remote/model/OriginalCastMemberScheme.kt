package com.daltarel.freepik.features.originals.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field defaults to null, including id, sort and sheetImages. Callers must cope with members
 * that have no id or no sort order.
 */
data class OriginalCastMemberScheme(
    @JsonFieldName(name = "id") val id: Long? = null,
    @JsonFieldName(name = "slug") val slug: String? = null,
    @JsonFieldName(name = "name") val name: String? = null,
    @JsonFieldName(name = "description") val description: String? = null,
    @JsonFieldName(name = "sort") val sort: Int? = null,
    @JsonFieldName(name = "avatarUrl") val avatarUrl: String? = null,
    @JsonFieldName(name = "prompt") val prompt: String? = null,
    @JsonFieldName(name = "archetype") val archetype: String? = null,
    @JsonFieldName(name = "customModelId") val customModelId: Long? = null,
    @JsonFieldName(name = "sheetImages") val sheetImages: List<OriginalCharacterSheetImageScheme>? = null,
)
