package com.daltarel.freepik.features.inbox.framework.remote.model

import unnamed.JsonFieldName

/**
 * A missing "data" key yields null, not an empty list.
 */
data class InboxNotificationsResponseScheme(
    @field:JsonFieldName(name = "data") val data: List<InboxNotificationScheme>? = null,
    @field:JsonFieldName(name = "meta") val meta: InboxMetaScheme? = null
)
