/*
 * Moshi model of a cast member whose JSON keys match its property names. Every field is nullable
 * with a null default, and sheetImages decodes a nested list of OriginalCharacterSheetImageScheme
 * objects.
 */
package com.daltarel.freepik.features.originals.framework.remote.model

import com.squareup.moshi.Json

data class OriginalCastMemberScheme(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "sort") val sort: Int? = null,
    @Json(name = "avatarUrl") val avatarUrl: String? = null,
    @Json(name = "prompt") val prompt: String? = null,
    @Json(name = "archetype") val archetype: String? = null,
    @Json(name = "customModelId") val customModelId: Long? = null,
    @Json(name = "sheetImages") val sheetImages: List<OriginalCharacterSheetImageScheme>? = null,
)
