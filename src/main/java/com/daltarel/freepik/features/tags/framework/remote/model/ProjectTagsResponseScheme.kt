package com.daltarel.freepik.features.tags.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field is nullable, so callers must handle a missing list or flags.
 */
data class ProjectTagsResponseScheme(
    @field:JsonFieldName("data") val data: List<ProjectTagScheme>? = null,
    @field:JsonFieldName("can_create") val canCreate: Boolean? = null,
    @field:JsonFieldName("can_manage_vocabulary") val canManageVocabulary: Boolean? = null,
)
