/*
 * Event record tied to a session and run; every field is nullable and defaults to null.
 */
package com.daltarel.freepik.features.agent.framework.remote

data class EventRecordScheme(
    val id: String? = null,
    val sessionId: String? = null,
    val runId: String? = null,
    val sequence: Long? = null,
    val eventType: String? = null,
    val createdAt: String? = null,
    val payload: Map<String, Any?>? = null,
)
