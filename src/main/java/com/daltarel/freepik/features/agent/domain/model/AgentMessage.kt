/*
 * Holds one chat entry for the agent feature. Only id and role are required; the nullable fields
 * hold thinking text, timing, status and tool-call details.
 */
package com.daltarel.freepik.features.agent.domain.model

data class AgentMessage(
    val id: String,
    val clientMessageId: String? = null,
    val role: AgentMessageRole,
    val content: String = "",
    val thinkingContent: String? = null,
    val thinkingDurationMs: Long? = null,
    val startedAtMs: Long? = null,
    val completedAtMs: Long? = null,
    val status: AgentMessageStatus? = null,
    val toolCallId: String? = null,
    val toolName: String? = null,
    val displayName: String? = null,
    val args: Map<String, Any?>? = null,
    val artifactUrl: String? = null,
    val payload: Map<String, Any?>? = null,
    val toolGroupSegment: Int? = null,
)
