package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * creations is nullable, so a null list is distinct from an empty one.
 */
data class RunAppResponseScheme(

    @JsonFieldName(name = "creations") val creations: List<RunCreationPlaceholderScheme>? = null,
)
