package com.daltarel.freepik.features.agent.framework.remote.sse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Decode `bytes` from the streaming endpoint into a list of [AgentSseEnvelope].
 *
 *   - Normalizes `\r\n` and `\r` → `\n` before splitting.
 *   - Splits by `\n\n` (frame boundary).
 *   - Each frame yields one or more lines:
 *       `id:` — fallback event id when the payload lacks `eventId`
 *       `data:` — accumulates JSON; multiple data lines joined with `\n`
 *       `event:` — sets event type when payload lacks `type`
 *   - Frames with no `data:` line are skipped.
 *   - Heartbeat frames (whitespace-only or `: ...` comments) are dropped.
 *   - JSON / shape failures at the envelope level are dropped (per-frame
 *     tolerance — keep parsing remaining frames).
 */
class SseEventParser(
    moshi: Moshi = Moshi.Builder().build(),
) {
    private val mapAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
    )

    /**
     * Parse a complete SSE byte stream into envelopes.
     */
    fun parse(bytes: String): List<AgentSseEnvelope> {
        // Normalize CRLF
        val normalized = bytes.replace("\r\n", "\n").replace('\r', '\n')

        // Example: "data: a\r\n\r\ndata: b\n\n" normalizes to "data: a\n\ndata: b\n\n" and splits
        // into "data: a", "data: b" and a trailing empty frame, which is then skipped.
        val frames = normalized.split("\n\n")
        val out = mutableListOf<AgentSseEnvelope>()

        for (frame in frames) {
            if (frame.isBlank()) continue

            var id: String? = null
            var eventName: String? = null
            val dataLines = StringBuilder()
            for (line in frame.split("\n")) {
                if (line.isEmpty()) continue
                if (line.startsWith(":")) continue // SSE comment
                val colon = line.indexOf(':')
                // A line with no colon is a field name with an empty value, so a bare "data" adds
                // an empty data line.
                val field = if (colon < 0) line else line.substring(0, colon)
                // Only one leading space after the colon is removed; "data:  x" keeps " x".
                val rest = if (colon < 0) "" else line.substring(colon + 1).removePrefix(" ")
                when (field) {
                    "data" -> {
                        // Data lines join with "\n": "data: {\"a\":" then "data: 1}" give
                        // "{\"a\":\n1}".
                        if (dataLines.isNotEmpty()) dataLines.append('\n')
                        dataLines.append(rest)
                    }
                    "event" -> eventName = rest
                    "id" -> id = rest
                    else -> { /* unknown field — ignore */ }
                }
            }
            // A frame made only of ":" comment lines leaves this empty, and parseFrame drops it.
            val payload = dataLines.toString()
            val envelope = parseFrame(id = id, eventName = eventName, data = payload)
            if (envelope != null) out.add(envelope)
        }
        return out
    }

    /**
     * Parse a single accumulated frame.
     */
    fun parseFrame(id: String?, eventName: String?, data: String): AgentSseEnvelope? {
        if (data.isBlank()) return null
        // Malformed JSON or a non-object top level is caught here and yields null, so only this
        // frame is lost.
        val raw: Any? = runCatching { mapAdapter.fromJson(data) }.getOrNull()
        val obj = raw as? Map<String, Any?> ?: return null

        // A "type" string in the JSON wins over the "event:" line; with neither, the frame is
        // dropped.
        val type = (obj["type"] as? String) ?: eventName ?: return null
        val payloadAny = obj["payload"]
        // A missing or non-object payload becomes an empty map, not a failure.
        val payloadMap = (payloadAny as? Map<*, *>) as? Map<String, Any?> ?: emptyMap()

        val eventId = obj["eventId"] as? String
        val sessionId = obj["sessionId"] as? String
        val runId = obj["runId"] as? String
        // Missing or unparsable sequence becomes 0. Numbers and numeric strings are both accepted:
        // 42, 42.0 and "42" all give 42, and 3.9 truncates to 3.
        val sequence = obj.asLong("sequence") ?: 0L
        val timestamp = obj.asLongOrNull("timestamp")

        // The JSON "eventId" takes precedence over the frame's "id:" line.
        return AgentSseEnvelope(
            eventId = eventId ?: id,
            sequence = sequence,
            sessionId = sessionId,
            runId = runId,
            timestamp = timestamp,
            type = type,
            payload = payloadMap,
        )
    }

    private fun Map<String, Any?>.asLong(key: String): Long? = when (val v = get(key)) {
        is Number -> v.toLong()
        is String -> v.toLongOrNull()
        else -> null
    }

    private fun Map<String, Any?>.asLongOrNull(key: String): Long? = asLong(key)
}
