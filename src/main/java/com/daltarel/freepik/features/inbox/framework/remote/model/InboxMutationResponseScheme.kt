package com.daltarel.freepik.features.inbox.framework.remote.model

import unnamed.JsonFieldName

/**
 * Any field missing from the response stays null.
 */
data class InboxMutationResponseScheme(
    @field:JsonFieldName(name = "message") val message: String? = null,
    @field:JsonFieldName(name = "unread_count") val unreadCount: Int? = null,
    @field:JsonFieldName(name = "updated_count") val updatedCount: Int? = null,
)
