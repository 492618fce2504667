/*
 * Result of creating a creation; tool has no default, so every constructor call must pass it,
 * possibly as null.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

data class CreateCreationResponseScheme(
    val id: Long? = null,
    val identifier: String? = null,
    val family: String? = null,
    val url: String? = null,
    val preview: String? = null,
    val tool: String?,
)
