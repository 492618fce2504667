package com.daltarel.freepik.features.tags.framework.remote.model

import unnamed.JsonFieldName

/**
 * Both fields are nullable, so either or both may be absent.
 */
data class AssignTagResponseScheme(
    @JsonFieldName("added") val added: ProjectTagScheme? = null,
    @JsonFieldName("removed") val removed: ProjectTagScheme? = null,
)
