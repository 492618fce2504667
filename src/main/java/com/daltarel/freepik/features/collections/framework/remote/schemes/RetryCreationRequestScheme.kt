package com.daltarel.freepik.features.collections.framework.remote.schemes

import unnamed.JsonFieldName

/**
 * creationId is required and is a String, while ProjectFileMetaScheme reads creation_id as a Long.
 */
data class RetryCreationRequestScheme(
    @JsonFieldName(name = "creation_id") val creationId: String
)
