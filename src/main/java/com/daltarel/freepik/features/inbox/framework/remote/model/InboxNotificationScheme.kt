package com.daltarel.freepik.features.inbox.framework.remote.model

import unnamed.JsonFieldName

data class InboxNotificationScheme(
    @JsonFieldName(name = "id")             val id: String?               = null,
    @JsonFieldName(name = "title")          val title: String?            = null,
    @JsonFieldName(name = "message")        val message: String?          = null,
    @JsonFieldName(name = "action_url")     val actionUrl: String?        = null,
    @JsonFieldName(name = "action_text")    val actionText: String?       = null,
    @JsonFieldName(name = "category")       val category: String?         = null,
    @JsonFieldName(name = "priority")       val priority: String?         = null,
    @JsonFieldName(name = "icon")           val icon: String?             = null,
    @JsonFieldName(name = "sender_user_id") val senderUserId: Long?       = null,
    @JsonFieldName(name = "sender_user_name")
    val senderUserName: String?               = null,
    @JsonFieldName(name = "sender_display_name")
    val senderDisplayName: String?            = null,
    @JsonFieldName(name = "sender_user_avatar")
    val senderUserAvatar: String?             = null,
    @JsonFieldName(name = "metadata")       val metadata: Map<String, Any>? = null,
    @JsonFieldName(name = "read_at")        val readAt: String?           = null,
    @JsonFieldName(name = "created_at")     val createdAt: String?        = null,
    @JsonFieldName(name = "updated_at")     val updatedAt: String?        = null
)
