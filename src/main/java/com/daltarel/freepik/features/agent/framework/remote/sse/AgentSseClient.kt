/*
 * Bridges OkHttp's callback-based EventSource into a cold coroutine Flow: each collection builds a
 * request, opens a new event source and pushes every frame the parser accepts into the flow's
 * channel. Closing the stream completes the flow, a failure ends it with an exception, and
 * cancelling the collector cancels the event source. The unlimited buffer lets the callbacks send
 * without suspending.
 */
package com.daltarel.freepik.features.agent.framework.remote.sse

import java.io.IOException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import timber.log.Timber

private const val TAG = "Freepik Debug"

/**
 * Streams an agent SSE response as a [Flow] of [AgentSseEnvelope]. The flow completes when the stream is closed and
 * fails on a transport failure.
 */
class AgentSseClient(
    private val eventSourceFactory: EventSource.Factory,
    private val parser: SseEventParser = SseEventParser()
) {

    constructor(
        okHttpClient: OkHttpClient,
        parser: SseEventParser = SseEventParser()
    ) : this(EventSources.createFactory(okHttpClient), parser)

    fun stream(
        url: String,
        token: String? = null,
        lastEventId: String? = null
    ): Flow<AgentSseEnvelope> = callbackFlow {
        val request = Request.Builder()
            .url(url)
            .header("Accept", "text/event-stream")
            .apply {
                if (token != null) header("Authorization", "Bearer $token")
                // Last-Event-ID asks an SSE server to resume delivery after that event id.
                if (lastEventId != null) header("Last-Event-ID", lastEventId)
            }
            .build()

        val listener = object : EventSourceListener() {
            override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
                // Frames for which the parser returns null are dropped; with the unlimited buffer,
                // trySend only fails once the channel is closed.
                parser.parseFrame(id, type, data)?.let { trySend(it) }
            }

            override fun onClosed(eventSource: EventSource) {
                close()
            }

            override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
                Timber.tag(TAG).e(t, "Freepik debug - agent SSE failure: HTTP %s", response?.code)
                response?.close()
                // A failure reported without a throwable still fails the flow, with an IOException
                // naming the HTTP status code.
                close(t ?: IOException("Agent SSE failed: HTTP ${response?.code}"))
            }
        }

        val eventSource = eventSourceFactory.newEventSource(request, listener)

        // Suspends until the channel closes, either from a callback or from collector
        // cancellation, then cancels the event source.
        awaitClose { eventSource.cancel() }
    }.buffer(Channel.UNLIMITED)
}
