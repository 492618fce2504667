/*
 * Asks the endpoint to cancel a session's run; a 2xx, 404 or 409 reply returns normally, and any
 * other status throws HttpException.
 */
package unnamed

import com.daltarel.freepik.features.agent.framework.remote.AgentEndpoints
import retrofit2.HttpException

private suspend fun AgentEndpoints.cancelRun(sessionId: String) {
    // Resolves to the AgentEndpoints member rather than this extension, because Kotlin gives
    // members precedence.
    val response = cancelRun(sessionId = sessionId)
    if (!response.isSuccessful && response.code() !in listOf(404, 409)) {
        throw HttpException(response)
    }
}
