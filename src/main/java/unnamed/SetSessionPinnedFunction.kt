package unnamed

import com.daltarel.freepik.features.agent.framework.remote.PinSessionRequest

class SetSessionPinnedFunction(
    private val owner : AgentApiDataSource,
    private val sessionId : String,
    private val pinned: Boolean
) {

    suspend operator fun invoke(): String? {
        val request = PinSessionRequest(pinned = pinned)
        val resultDto = owner.api.pinSession(sessionId, request)
        return resultDto.toDomain()?.status
    }
}
