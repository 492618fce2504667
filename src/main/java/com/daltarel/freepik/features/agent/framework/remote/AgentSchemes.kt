package com.daltarel.freepik.features.agent.framework.remote

import java.time.Instant
import java.time.OffsetDateTime

import unnamed.AgentRunStatus

private const val LLM_MODEL_STATE_KEY = "pikaso:llm_model"

/**
 * ISO-8601 instant or offset date-time to epoch-millis. A null, blank or unparseable value
 * gives `0L` instead of throwing.
 */
internal fun parseInstantMillis(value: String?): Long {
    // Zero marks a missing value, so callers can't tell an absent time from the epoch itself.
    if (value.isNullOrBlank()) return 0L
    // Instant is tried first; the offset parser runs only if it throws, and a second failure also
    // yields 0L.
    return runCatching { Instant.parse(value).toEpochMilli() }
        .recoverCatching { OffsetDateTime.parse(value).toInstant().toEpochMilli() }
        .getOrDefault(0L)
}

/** Like [toRunStatusOrNull], but an unknown or missing status counts as running. */
internal fun String?.toRunStatus(): AgentRunStatus = toRunStatusOrNull() ?: AgentRunStatus.RUNNING

/** Maps the backend's run status string; `null` for unknown values. */
fun String?.toRunStatusOrNull(): AgentRunStatus? = when (this) {
    "completed" -> AgentRunStatus.COMPLETED
    "failed" -> AgentRunStatus.FAILED
    "cancelled" -> AgentRunStatus.CANCELLED
    "waiting" -> AgentRunStatus.WAITING
    "running" -> AgentRunStatus.RUNNING
    else -> null
}
