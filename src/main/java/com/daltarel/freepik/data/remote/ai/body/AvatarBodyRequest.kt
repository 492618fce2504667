/*
 * Request body for an avatar call, where `style` may be null.
 */
package com.daltarel.freepik.data.remote.ai.body

internal data class AvatarBodyRequest(
    val picture: String,
    val gender: String,
    val style: String?
)
