package com.daltarel.freepik.features.agent.framework.remote.sse

import com.daltarel.freepik.features.agent.framework.remote.AgentEndpoints
import com.daltarel.freepik.features.agent.framework.remote.CreateSessionRequest
import com.daltarel.freepik.features.agent.framework.remote.SendMessageRequest
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.server.StubServer

/** The agent chat's reply: the app's endpoints and stream client against the local server. */
class AgentStreamTest {
    private val server = StubServer.start(0)

    @After
    fun stop() = server.stop()

    private fun login(): String {
        val body = """{"email":"ana@example.com","password":"password123"}""".toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(server.baseUrl() + "id/api/v2/login").post(body).build()
        OkHttpClient().newCall(request).execute().use {
            return org.json.JSONObject(it.body.string()).getJSONObject("data").getString("idToken")
        }
    }

    @Test
    fun sendsAMessageAndStreamsTheReply() = runBlocking {
        val token = login()
        val client = OkHttpClient.Builder()
            .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
            .build()
        val api = Retrofit.Builder()
            .baseUrl(server.baseUrl() + "agent/app/api/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .build()
            .create(AgentEndpoints::class.java)

        val session = api.createSession(CreateSessionRequest())
        val sent = api.sendMessage(session.id!!, SendMessageRequest(clientMessageId = "m1", message = "paint a red fox", forceCredits = false))
        val events = AgentSseClient(OkHttpClient()).stream(sent.streamUrl!!, token).toList()

        assertEquals("user_message_committed", events.first().type)
        assertEquals("run_completed", events.last().type)
        assertTrue(events.all { it.sessionId == session.id && it.runId == sent.runId })
        assertEquals(events.map { it.sequence }.sorted(), events.map { it.sequence })
        val text = events.filter { it.type == "content_delta" }.joinToString("") { it.payload["delta"]?.toString() ?: it.payload["text"]?.toString() ?: "" }
        assertTrue(text, text.contains("paint a red fox"))
        assertTrue(events.single { it.isFinalText }.type == "content_delta")
    }

    @Test
    fun parserDropsWhatItCannotReadAndPrefersThePayloadsOwnFields() {
        val frames = SseEventParser().parse(
            ": keep-alive\r\n\r\n" +
                "id: frame-1\nevent: content_delta\ndata: {\"eventId\":\"run:text\",\"sequence\":\"7\",\"payload\":{\"delta\":\"hi\"}}\n\n" +
                "event: run_failed\ndata: not json\n\n" +
                "id: frame-3\nevent: thinking_delta\ndata: {\"type\":\"message_started\",\"payload\":5}\n\n" +
                "data: {\"payload\":{}}\n\n",
        )
        assertEquals(listOf("content_delta", "message_started"), frames.map { it.type })
        assertEquals("run:text", frames[0].eventId)
        assertEquals(7L, frames[0].sequence)
        assertTrue(frames[0].isFinalText)
        assertEquals("frame-3", frames[1].eventId)
        assertEquals(emptyMap<String, Any?>(), frames[1].payload)
        assertNull(frames[1].timestamp)
    }
}
