/*
 * Moshi maps the inbox paging metadata from snake_case JSON, and every field defaults to null when
 * its key is absent.
 */
package com.daltarel.freepik.features.inbox.framework.remote.model

import com.squareup.moshi.Json

data class InboxMetaScheme(
    @Json(name = "current_page") val currentPage: Int? = null,
    @Json(name = "last_page") val lastPage: Int? = null,
    @Json(name = "per_page") val perPage: Int? = null,
    @Json(name = "total") val total: Int? = null,
    @Json(name = "unread_count") val unreadCount: Int? = null,
)
