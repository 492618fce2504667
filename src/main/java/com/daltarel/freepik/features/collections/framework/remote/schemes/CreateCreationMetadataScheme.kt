/*
 * Optional metadata attached to a creation request; every field defaults to null.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

data class CreateCreationMetadataScheme(
    val name: String? = null,
    val previous: Long? = null,
    val backgroundRemoved: Boolean? = null,
    val expectTime: Int? = null,
)
