/*
 * Moshi model for an inbox mutation response, where any missing key leaves its field null.
 */
package com.daltarel.freepik.features.inbox.framework.remote.model

import com.squareup.moshi.Json

data class InboxMutationResponseScheme(
    @Json(name = "message") val message: String? = null,
    @Json(name = "unread_count") val unreadCount: Int? = null,
    @Json(name = "updated_count") val updatedCount: Int? = null,
)
