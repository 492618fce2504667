package com.daltarel.freepik.features.tags.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field is nullable, so callers must handle a missing list or flags.
 */
data class ProjectTagsResponseScheme(
    @JsonFieldName("data") val data: List<ProjectTagScheme>? = null,
    @JsonFieldName("can_create") val canCreate: Boolean? = null,
    @JsonFieldName("can_manage_vocabulary") val canManageVocabulary: Boolean? = null,
)
