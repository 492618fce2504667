/*
 * Immutable snapshot of the agent screen's state, replaced with an updated copy rather than
 * mutated. The defaults describe a fresh screen: no messages, nothing streaming, input enabled,
 * the empty state shown and no session, error, cost or limit data yet.
 */
package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage

data class AgentUiState(
    val messages: List<AgentMessage> = emptyList(),
    val isStreaming: Boolean = false,
    val isAwaitingInput: Boolean = false,
    val isWebOnly: Boolean = false,
    val error: String? = null,
    val userBanned: ApiError? = null,
    val costInfo: CostInfo? = null,
    val inputEnabled: Boolean = true,
    val isLoadingSession: Boolean = false,
    val showEmptyState: Boolean = true,
    val autoApproveCost: Boolean = false,
    val canUseUnlimited: Boolean = false,
    val unlimitedMode: Boolean = false,
    val unlimitedToggleEnabled: Boolean = true,
    val unlimitedActive: Boolean = false,
    val unlimitedRelaxed: Boolean = false,
    val upgradePrompt: UpgradePromptType = UpgradePromptType.NONE,
    val resolvedCreations: Map<String, AgentCreation> = emptyMap(),
    val prompt: String? = null,
    val isTranscribing: Boolean = false,
    /** Defaults to "execute". */
    val agentMode: String = "execute",
    /** Defaults to "medium". */
    val autonomy: String = "medium",
    val selectedModelId: String? = null,
    val isCancelRequested: Boolean = false,
    val dailyLimit: AgentDailyLimit? = null,
) {
    /**
     * True while a reply is streaming or the agent is waiting on the user, and false only when
     * both flags are false.
     */
    val isSendingOrWaiting: Boolean get() = isStreaming || isAwaitingInput
}
