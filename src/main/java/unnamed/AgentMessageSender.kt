package unnamed

import com.daltarel.freepik.features.agent.framework.remote.AgentEndpoints
import com.daltarel.freepik.features.agent.framework.remote.AttachmentScheme
import com.daltarel.freepik.features.agent.framework.remote.SendMessageRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * Sends agent messages and maps failures, including the daily message limit (HTTP 429),
 * to [ApiError].
 */
class AgentMessageSender internal constructor(
    private val agentApi: AgentEndpoints,
    private val freepikApi: FreepikApi,
) {

    /**
     * Sent unchanged with every message.
     */
    private val metadata: Map<String, String> = mapOf(
        "transport" to "sse",
        "source" to "assistant-v2",
    )

    suspend fun sendMessage(
        conversationId: String,
        content: String,
        locale: String,
        options: Map<String, Any?>,
        stream: Boolean,
        attachments: List<MessageAttachment>,
        session: StreamTarget,
    ): ResultWrapper<AgentSendResult> {
        return try {
            val response = agentApi.sendMessage(
                conversationId,
                // The request's wire shape (SendMessageRequest): the text is the message, the
                // options the app context (null values left out) and the fixed metadata the client
                // capabilities; locale and stream have no field in it.
                SendMessageRequest(
                    clientMessageId = session.requestId,
                    message = content,
                    attachments = attachments.map { attachment ->
                        AttachmentScheme("creation", attachment.id, attachment.url)
                    },
                    appContext = options.filterValues { it != null }.mapValues { it.value!! },
                    clientCapabilities = metadata,
                    forceCredits = false,
                ),
                null,
                null,
            )
            ResultWrapper.Success(response.toDomain().let { AgentSendResult(it.runId, it.streamUrl, it.sessionSnapshot) })
        } catch (throwable: CancellationException) {
            // Rethrown so cancellation reaches the caller instead of becoming a Failure.
            throw throwable
        } catch (throwable: HttpException) {
            ResultWrapper.Failure(throwable.toApiError())
        } catch (throwable: Exception) {
            ResultWrapper.Failure(ErrorMapper.mapThrowable(throwable))
        }
    }
}

/**
 * Error bodies are decoded into a generic map, so JSON numbers such as limit arrive as Double.
 */
private val errorAdapter: JsonAdapter<Map<String, Any?>> = Moshi.Builder().build().adapter(
    Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
)

/** Maps a failed agent call: a 429 whose code is daily_message_limit_exceeded is the daily message limit (the view model's calls use it too). */
internal fun HttpException.toApiError(): ApiError {
    if (code() != 429) return ErrorMapper.mapThrowable(this)
    // Any error while reading the body gives empty text, which fails parsing below and falls
    // back to generic mapping.
    val body = runCatching { response()?.errorBody()?.string().orEmpty() }.getOrDefault("")
    val mapped = runCatching { errorAdapter.fromJson(body) }.getOrNull()
    // Only a 429 whose code is daily_message_limit_exceeded gets its own error, and other 429s
    // use generic mapping.
    if (mapped?.get("code") != "daily_message_limit_exceeded") return ErrorMapper.mapThrowable(this)
    // A limit of 50.0 becomes 50, and a missing or non-numeric limit becomes 0. resetAt is
    // null unless it is a string.
    return ApiError.DailyLimitExceeded(
        limit = (mapped["limit"] as? Number)?.toInt() ?: 0,
        resetAt = mapped["resetAt"] as? String,
    )
}
