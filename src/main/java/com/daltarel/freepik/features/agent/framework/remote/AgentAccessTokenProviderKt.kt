@file:JvmName("AgentAccessTokenProviderKt")

package com.daltarel.freepik.features.agent.framework.remote

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import unnamed.ApiService

/**
 * File-private, so it cannot clash with another file's TAG.
 */
private const val TAG = "Freepik Debug"

/**
 * Fetches the agent service's bearer token from the main API (`POST assistant/chat/agent/token`)
 * and keeps it until it expires or [invalidate] is called.
 */
class AgentAccessTokenProvider(
    private val api: ApiService,
    private val sessionStore: Any? = null,
) {
    private val mutex = Mutex()

    @Volatile
    private var cached: String? = null

    @Volatile
    private var expiresAtMs: Long = 0L

    /** The current token, fetching a new one when none is held or it has expired; null on failure. */
    suspend fun token(): String? = mutex.withLock {
        val held = cached
        if (held != null && System.currentTimeMillis() < expiresAtMs) return@withLock held
        val fresh = runCatching { api.getAgentAccessToken(emptyMap()) }
            .onFailure { Timber.tag(TAG).e(it, "Agent token request failed") }
            .getOrNull()
        val token = fresh?.token?.takeIf { it.isNotBlank() }
        cached = token
        // expires_at is in seconds; a missing value keeps the token for one minute.
        expiresAtMs = fresh?.expiresAt?.let { it * 1000L } ?: (System.currentTimeMillis() + 60_000L)
        token
    }

    /** Drops the held token, so the next [token] call fetches a new one. */
    fun invalidate() {
        cached = null
        expiresAtMs = 0L
    }
}
