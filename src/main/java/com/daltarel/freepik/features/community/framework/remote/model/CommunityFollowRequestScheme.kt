/*
 * Request body that sends the creator id under the JSON key creator_id.
 */
package com.daltarel.freepik.features.community.framework.remote.model

import com.squareup.moshi.Json

data class CommunityFollowRequestScheme(
    @Json(name = "creator_id")
    val creatorId: Int
)
