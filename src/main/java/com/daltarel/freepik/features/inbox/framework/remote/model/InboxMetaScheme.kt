package com.daltarel.freepik.features.inbox.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so a payload without it still deserializes.
 */
data class InboxMetaScheme(
    @JsonFieldName(name = "current_page") val currentPage: Int? = null,
    @JsonFieldName(name = "last_page") val lastPage: Int? = null,
    @JsonFieldName(name = "per_page") val perPage: Int? = null,
    @JsonFieldName(name = "total") val total: Int? = null,
    @JsonFieldName(name = "unread_count") val unreadCount: Int? = null,
)
