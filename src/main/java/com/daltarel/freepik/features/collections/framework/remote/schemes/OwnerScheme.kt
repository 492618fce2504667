/*
 * Maps the snake_case keys user_id and display_name, plus avatar and email, to properties that
 * stay null when absent.
 */
package com.daltarel.freepik.features.collections.framework.remote.schemes

import android.annotation.SuppressLint
import com.squareup.moshi.Json

@SuppressLint("UnsafeOptInUsageError")
data class OwnerScheme(
    @Json(name = "user_id")
    val userId: Int? = null,
    @Json(name = "avatar")
    val avatar: String? = null,
    @Json(name = "display_name")
    val displayName: String? = null,
    @Json(name = "email")
    val email: String? = null
)
