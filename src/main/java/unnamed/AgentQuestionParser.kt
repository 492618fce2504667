package unnamed

import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole

/**
 * Canonical parser for `ask_user_input` tool calls and
 * tool names that prompt the user for input.
 */
object AgentQuestionParser {

    /**
     * Questions are taken from the payload when it holds a non-null "questions" value, otherwise
     * from args. Entries that are not maps or lack a string "question" are dropped.
     */
    fun parseQuestions(message: AgentMessage): List<AgentAskQuestion> {
        val raw = message.payload?.get("questions") ?: message.args?.get("questions")
        // A missing or non-list value gives an empty result instead of failing.
        val list = (raw as? List<*>).orEmpty()
        return list.mapNotNull { item ->
            val map = item as? Map<*, *> ?: return@mapNotNull null
            val question = map["question"] as? String ?: return@mapNotNull null
            val optionList = (map["options"] as? List<*>).orEmpty()
            val options = optionList.mapNotNull { opt ->
                when (opt) {
                    is String -> AgentAskOption(label = opt, description = null)
                    is Map<*, *> -> {
                        // This label leaves the inner options mapNotNull, so a map option without
                        // a string label drops only that option, not the whole question.
                        val label = opt["label"] as? String
                            ?: return@mapNotNull null
                        AgentAskOption(
                            label = label,
                            description = opt["description"] as? String
                        )
                    }
                    else -> null
                }
            }
            // A missing or unrecognised "type" falls back to single select. Options may end up
            // empty if none were valid.
            AgentAskQuestion(
                question = question,
                options = ArrayList(options),
                type = when (map["type"]) {
                    "multi_select" -> AgentQuestionType.MULTI_SELECT
                    "rank_priorities" -> AgentQuestionType.RANK_PRIORITIES
                    else -> AgentQuestionType.SINGLE_SELECT
                },
            )
        }
    }

    /**
     * Returns `true` if there is a message that requires user interaction (see [isBusRequired])
     * and no USER message follows the last such message.
     */
    fun isAwaitingUserAnswer(messages: List<AgentMessage>): Boolean {
        // Only the latest interactive message counts. Earlier unanswered ones are ignored once a
        // later one exists.
        val lastInteractiveIdx = messages.indexOfLast { msg ->
            isBusRequired(msg)
        }
        if (lastInteractiveIdx < 0) return false
        val after = messages.subList(lastInteractiveIdx + 1, messages.size)
        // For example, [TOOL(ask), ASSISTANT] gives true and [TOOL(ask), ASSISTANT, USER] gives
        // false.
        return after.isEmpty() || after.none { it.role == AgentMessageRole.USER }
    }

    /**
     * Known names of the agent's tools that do not ask the user for input.
     */
    val agentToolNames = setOf(
        "search_tools",
        "load_tools",
        "state_action",
        "set_thinking_level",
        "get_context",
        "get_palette_info",
        "account_balance",
        "transfer_to_agent",
        "plan_action",
        "start_plan_execution",
        "complete_plan_step",
        "advance_plan_step",
        "modify_plan",
        "cancel_plan",
        "get_plan_status",
        "simulate_image_cost",
        "simulate_video_cost",
        "simulate_audio_cost",
        "simulate_image_upscale_cost",
        "simulate_video_upscale_cost",
        "images_models_list",
        "video_models_list",
        "audio_voices_list",
        "video_upscale_models_list",
        "creations_get",
        "creations_read",
        "creations_wait",
        "propose_brand_kit_widget",
        "propose_brand_kit_templates_summary",
        "edit_workflow",
        "extend_workflow",
        "execute_workflow",
        "spaces_run",
        "get_workflow_run_status",
        "spaces_run_status",
        "spaces_context",
        "spaces_cursor_signal",
        "spaces_templates_search",
        "get_board_state",
        "search_board",
    )

    val mediaExtensions = listOf(".mp4", ".webm", ".mov", ".m4a", ".mp3", ".wav")

    /**
     * Tool names that can ask the user for input when flagged with `requiresUserInteraction`.
     */
    val interactiveToolNames =
        setOf("confirm_generation_cost", "ask_user_input", "creations_selector")

    /**
     * Extracts the string entries of the `identifiers` list inside the [AgentMessage.args] of any
     * message regardless of role. Returns an empty list when the key is absent.
     */
    fun extractIdentifiers(message: AgentMessage): List<String> {
        // A value that is not a list counts as absent, and non-string entries are skipped.
        val raw = message.args?.get("identifiers") as? List<*>
        return (raw ?: emptyList<Any>()).mapNotNull { it as? String }
    }


    /**
     * Returns `true` when [message] is a tool message that asks the user to select a single or
     * multiple option, such as `ask_user_input`.
     *
     * Two detection paths:
     * 1. `requiresUserInteraction == true` in [AgentMessage.payload] AND `toolName` is one of
     *    [interactiveToolNames].
     * 2. An `ask_user_input` message whose payload holds no key other than `operationId` AND
     *    whose args carry a non-empty `questions` list.
     */
    fun isBusRequired(message: AgentMessage): Boolean {
        if (message.role != AgentMessageRole.TOOL) return false

        // Path 1: message carries the explicit flag.
        val isRequestedByAgent = message.payload?.get("requiresUserInteraction") == true &&
                message.toolName in interactiveToolNames

        // Path 2: ask_user_input whose payload has no answer (only operationId)
        // AND whose args contain non-empty questions.
        val isOrphanedAskUserInput = if (message.toolName == "ask_user_input") {
            // A null payload gives no keys, so it counts as unanswered.
            val payloadKeys = message.payload?.keys.orEmpty()
            // For example, keys {} or {operationId} give true, and {operationId, answers} gives
            // false.
            val hasNoFinalAnswer = payloadKeys.minus("operationId").isEmpty()
            val questions = message.args?.get("questions") as? List<*>
            // Null or empty questions never count as pending, even without an answer.
            hasNoFinalAnswer && questions?.isNotEmpty() == true
        } else {
            false
        }

        return isRequestedByAgent || isOrphanedAskUserInput
    }


    /**
     * Returns null when the value is missing, not a string or blank. For example, ("title",
     * {"title" to "Cat"}) gives "title" to "Cat".
     */
    fun extractStringPair(key: String, payload: Map<String, Any>): Pair<String, String>? =
        (payload[key] as? String)?.takeIf { it.isNotBlank() }?.let { key to it }
}
