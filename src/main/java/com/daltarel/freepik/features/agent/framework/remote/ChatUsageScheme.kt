package com.daltarel.freepik.features.agent.framework.remote

import unnamed.ChatUsage

/**
 * Chat usage counter as sent by the backend. `limit` and `consumed` arrive as `Double` and are
 * truncated to `Int` in the domain model; `resetAt` is an ISO-8601 timestamp.
 */
data class ChatUsageScheme(
    val limit: Double? = null,
    val consumed: Double? = null,
    val resetAt: String? = null,
    val creditsBillingActive: Boolean? = null,
) {

    /**
     * Maps to [ChatUsage]: the counters become `Int` (a missing limit becomes 0) and [resetAt]
     * becomes epoch-millis, or `null` when it is absent or can't be parsed.
     */
    fun toDomain(): ChatUsage = ChatUsage(
        limit = limit?.toInt() ?: 0,
        consumed = consumed?.toInt(),
        resetAtMs = resetAt?.let { parseResetAt(it) },
        creditsBillingActive = creditsBillingActive ?: false,
    )
}
