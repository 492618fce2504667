/*
 * Describes one inbox notification as Moshi reads it from JSON, binding each Kotlin property to
 * its snake_case key through @Json. Timestamps, category and priority stay raw strings, and
 * nothing here parses or checks them.
 */
package com.daltarel.freepik.features.inbox.framework.remote.model

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so a missing key or a JSON null leaves that
 * field null instead of failing. The metadata field holds arbitrary decoded JSON values.
 */
data class InboxNotificationScheme(
    @Json(name = "id")             val id: String?               = null,
    @Json(name = "title")          val title: String?            = null,
    @Json(name = "message")        val message: String?          = null,
    @Json(name = "action_url")     val actionUrl: String?        = null,
    @Json(name = "action_text")    val actionText: String?       = null,
    @Json(name = "category")       val category: String?         = null,
    @Json(name = "priority")       val priority: String?         = null,
    @Json(name = "icon")           val icon: String?             = null,
    @Json(name = "sender_user_id") val senderUserId: Long?       = null,
    @Json(name = "sender_user_name")
    val senderUserName: String?               = null,
    @Json(name = "sender_display_name")
    val senderDisplayName: String?            = null,
    @Json(name = "sender_user_avatar")
    val senderUserAvatar: String?             = null,
    @Json(name = "metadata")       val metadata: Map<String, Any>? = null,
    @Json(name = "read_at")        val readAt: String?           = null,
    @Json(name = "created_at")     val createdAt: String?        = null,
    @Json(name = "updated_at")     val updatedAt: String?        = null
)
