package com.daltarel.freepik.features.agent.framework.remote

import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * Parses a `resetAt` timestamp into epoch-millis. It tries an offset date-time, then an instant,
 * then a plain date taken at start of day in UTC. Returns `null` when none of them parses.
 */
internal fun parseResetAt(raw: String): Long? {
    // Trimmed first, since every parser below rejects surrounding whitespace.
    val value = raw.trim()
    return runCatching { OffsetDateTime.parse(value).toInstant().toEpochMilli() }.getOrNull()
        ?: runCatching { Instant.parse(value).toEpochMilli() }.getOrNull()
        ?: runCatching {
            // A bare date means midnight UTC, not local midnight.
            LocalDate.parse(value).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        }.getOrNull()
}
