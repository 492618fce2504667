package com.daltarel.freepik.features.apps.framework.remote.model

import unnamed.JsonFieldName

/**
 * creationIdentifier uses the same JSON key as in ConfigItemScheme.
 */
data class CreationExampleScheme(

    @JsonFieldName(name = "thumbnailUrl")
    val thumbnailUrl: String? = null,

    @JsonFieldName(name = "label") val label: String? = null,

    @JsonFieldName(name = "creationIdentifier")
    val creationIdentifier: String? = null,
)
