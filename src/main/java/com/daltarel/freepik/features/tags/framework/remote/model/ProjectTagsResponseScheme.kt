/*
 * Wraps a tag list with permission flags. Every field is nullable and defaults to null, so callers
 * must handle missing data and flags.
 */
package com.daltarel.freepik.features.tags.framework.remote.model

import com.squareup.moshi.Json

data class ProjectTagsResponseScheme(
    @Json(name = "data") val data: List<ProjectTagScheme>? = null,
    @Json(name = "can_create") val canCreate: Boolean? = null,
    @Json(name = "can_manage_vocabulary") val canManageVocabulary: Boolean? = null,
)
