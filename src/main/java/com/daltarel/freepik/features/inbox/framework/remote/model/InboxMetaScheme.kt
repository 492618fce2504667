package com.daltarel.freepik.features.inbox.framework.remote.model

import unnamed.JsonFieldName

/**
 * Every field defaults to null, so a payload without it still deserializes.
 */
data class InboxMetaScheme(
    @field:JsonFieldName(name = "current_page") val currentPage: Int? = null,
    @field:JsonFieldName(name = "last_page") val lastPage: Int? = null,
    @field:JsonFieldName(name = "per_page") val perPage: Int? = null,
    @field:JsonFieldName(name = "total") val total: Int? = null,
    @field:JsonFieldName(name = "unread_count") val unreadCount: Int? = null,
)
