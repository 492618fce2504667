/*
 * Session-creation request fields; each defaults to null or an empty map.
 */
package com.daltarel.freepik.features.agent.framework.remote

data class CreateSessionRequest(
    val sessionId: String? = null,
    val appContext: Map<String, Any?> = emptyMap(),
    val agentId: String? = null,
)
