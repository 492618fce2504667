/*
 * Maps a session summary with optional fields to a domain AgentItem, returning null when the id is
 * missing.
 */
package com.daltarel.freepik.features.agent.framework.remote

import unnamed.AgentItem

data class SessionSummaryScheme(
    val id: String? = null,
    val title: String? = null,
    val status: String? = null,
    val createdAt: String? = null,
    val lastActivityAt: String? = null,
    val pinnedAt: String? = null,
) {
    fun toDomain(): AgentItem? {
        val sessionId = id ?: return null
        // Activity time falls back to createdAt when lastActivityAt is null, and a pinned time
        // that parses to 0 or less becomes null.
        return AgentItem(
            id = sessionId,
            title = title.orEmpty(),
            lastActiveAtMillis = parseInstantMillis(lastActivityAt ?: createdAt),
            pinnedAtMillis = pinnedAt?.let { parseInstantMillis(it) }?.takeIf { it > 0L },
        )
    }
}
