package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage

data class AgentUiState(
    val messages: List<AgentMessage>,
    val isSending: Boolean,
    val isWaiting: Boolean,
    val error: String?,
    val userBanned: ApiError.BanAppError?,
    val dailyLimit: AgentDailyLimit?,
    val canSend: Boolean,
    val isLoadingSession: Boolean,
    val showEmptyState: Boolean,
    val autoApproveCost: Boolean,
    val canUseUnlimited: Boolean,
    val unlimitedMode: Boolean,
    val unlimitedToggleEnabled: Boolean,
    val unlimitedCycleBanned: Boolean,
    val unlimitedRelaxed: Boolean,
    val creditsFunnel: PlanChoice,
    val resolvedCreations: Map<String, CreationInfo>,
    val userFirstName: String?,
    val isTranscribing: Boolean,
    val agentMode: String,
    val autonomy: String,
    val selectedModelId: String?,
) {
    /**
     * Combines both in-flight states so callers need not check each flag.
     */
    val isSendingOrWaiting: Boolean get() = isSending || isWaiting

    /**
     * Initial state is an empty conversation with sending allowed and the empty state shown. Mode
     * defaults to "execute" and autonomy to "medium". Unlimited mode starts off, but its toggle
     * starts enabled.
     */
    constructor() : this(
        messages = emptyList(),
        isSending = false,
        isWaiting = false,
        error = null,
        userBanned = null,
        dailyLimit = null,
        canSend = true,
        isLoadingSession = false,
        showEmptyState = true,
        autoApproveCost = false,
        canUseUnlimited = false,
        unlimitedMode = false,
        unlimitedToggleEnabled = true,
        unlimitedCycleBanned = false,
        unlimitedRelaxed = false,
        creditsFunnel = PlanChoice.NONE,
        resolvedCreations = emptyMap(),
        userFirstName = null,
        isTranscribing = false,
        agentMode = "execute",
        autonomy = "medium",
        selectedModelId = null,
    )
}
