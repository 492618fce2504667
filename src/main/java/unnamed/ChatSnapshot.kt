package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage

/** A whole agent chat at one moment: saved on the device and rebuilt from the server's session. */
data class ChatSnapshot(
    val sessionId: String,
    val workspace: String?,
    val title: String?,
    val createdAt: Long?,
    val messages: List<AgentMessage>,
    val status: RunStatus = RunStatus.COMPLETED,
    val updatedAt: Long? = null,
    /** True when the server's session named its model, so [modelId] is meaningful. */
    val includesModel: Boolean = false,
    val modelId: String? = null,
    val runId: String? = null,
    val lastClientMessageId: String? = null,
)
