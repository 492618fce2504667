/*
 * Collection edit request body; every field is optional and defaults to null.
 */
package com.daltarel.freepik.data.remote.users.body

data class EditCollectionRequest(
    val id: Int? = null,
    val name: String? = null,
    val description: String? = null,
    val type: String? = null,
)
