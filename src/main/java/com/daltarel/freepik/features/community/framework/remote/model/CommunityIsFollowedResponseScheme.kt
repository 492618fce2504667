/*
 * Response holding the non-null is_followed flag, visible only within this module.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.squareup.moshi.Json

internal data class CommunityIsFollowedResponseScheme(
    @Json(name = "is_followed")
    val isFollowed: Boolean
)
