/*
 * Request body for creating a creation: image is required, and the other fields default to null.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

data class CreateCreationRequestScheme(
    val image: String,
    val family: String? = null,
    val tool: String? = null,
    val metadata: CreateCreationMetadataScheme? = null,
)
