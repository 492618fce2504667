/*
 * Holds the notification list from "data" and the "meta" block, and either may be null.
 */
package com.daltarel.freepik.features.inbox.framework.remote.model

import com.squareup.moshi.Json

data class InboxNotificationsResponseScheme(
    @Json(name = "data") val data: List<InboxNotificationScheme>? = null,
    @Json(name = "meta") val meta: InboxMetaScheme? = null
)
