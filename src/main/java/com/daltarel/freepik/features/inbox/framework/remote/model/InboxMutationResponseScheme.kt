package com.daltarel.freepik.features.inbox.framework.remote.model

import unnamed.JsonFieldName

/**
 * Any field missing from the response stays null.
 */
data class InboxMutationResponseScheme(
    @JsonFieldName(name = "message") val message: String? = null,
    @JsonFieldName(name = "unread_count") val unreadCount: Int? = null,
    @JsonFieldName(name = "updated_count") val updatedCount: Int? = null,
)
