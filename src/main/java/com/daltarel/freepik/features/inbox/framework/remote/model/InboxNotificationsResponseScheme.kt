package com.daltarel.freepik.features.inbox.framework.remote.model

import unnamed.JsonFieldName

/**
 * A missing "data" key yields null, not an empty list.
 */
data class InboxNotificationsResponseScheme(
    @JsonFieldName(name = "data") val data: List<InboxNotificationScheme>? = null,
    @JsonFieldName(name = "meta") val meta: InboxMetaScheme? = null
)
