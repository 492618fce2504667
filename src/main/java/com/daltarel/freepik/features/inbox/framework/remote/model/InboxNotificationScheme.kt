package com.daltarel.freepik.features.inbox.framework.remote.model

import unnamed.JsonFieldName

data class InboxNotificationScheme(
    @field:JsonFieldName(name = "id")             val id: String?               = null,
    @field:JsonFieldName(name = "title")          val title: String?            = null,
    @field:JsonFieldName(name = "message")        val message: String?          = null,
    @field:JsonFieldName(name = "action_url")     val actionUrl: String?        = null,
    @field:JsonFieldName(name = "action_text")    val actionText: String?       = null,
    @field:JsonFieldName(name = "category")       val category: String?         = null,
    @field:JsonFieldName(name = "priority")       val priority: String?         = null,
    @field:JsonFieldName(name = "icon")           val icon: String?             = null,
    @field:JsonFieldName(name = "sender_user_id") val senderUserId: Long?       = null,
    @field:JsonFieldName(name = "sender_user_name")
    val senderUserName: String?               = null,
    @field:JsonFieldName(name = "sender_display_name")
    val senderDisplayName: String?            = null,
    @field:JsonFieldName(name = "sender_user_avatar")
    val senderUserAvatar: String?             = null,
    @field:JsonFieldName(name = "metadata")       val metadata: Map<String, Any>? = null,
    @field:JsonFieldName(name = "read_at")        val readAt: String?           = null,
    @field:JsonFieldName(name = "created_at")     val createdAt: String?        = null,
    @field:JsonFieldName(name = "updated_at")     val updatedAt: String?        = null
)
