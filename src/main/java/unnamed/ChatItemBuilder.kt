/*
 * Turns an ordered list of agent messages into the adapter items a chat screen renders, and
 * reports whether the chat is waiting on the user. `buildItems` starts by finding the one pending
 * interactive card and pairing confirmation and question cards with the USER replies that answered
 * them. It then maps each message by role, sending tool messages through `toToolItemOrNull`, which
 * picks a card by tool name and status or hides the message. Finally it folds runs of finished
 * tool rows into groups and, while loading, appends a working indicator. The object holds only
 * immutable lookup sets, so every call depends only on its arguments.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.agent.domain.model.AgentMessage
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import unnamed.AgentCreation as CreationItem

/**
 * Shared pipeline that turns an ordered list of AgentMessages into a
 * renderable list of DelegateAdapterItems.
 */
object ChatItemBuilder {

    /**
     * URL endings that make a finished artifact render as a video card rather than an image card;
     * the audio endings take the video route too. They are matched case-insensitively against the
     * URL with its query string removed.
     */
    val mediaExtensions: List<String> = listOf(
        ".mp4", ".webm", ".mov",
        ".m4a", ".mp3", ".wav",
    )

    /**
     * Interactive tools that render only through their own branches in `toToolItemOrNull`; any of
     * them that reaches the later name check there, such as a non-pending `creations_selector`, is
     * hidden instead of shown as a tool row.
     */
    val userInputToolNames: Set<String> = setOf(
        "confirm_generation_cost",
        "ask_user_input",
        "creations_selector",
        "spaces_run_confirmation",
    )

    /**
     * Internal tool names that never render; `toToolItemOrNull` also hides any name starting with
     * `memory_` or ending with `_specialist`.
     */
    val hiddenToolNames: Set<String> = setOf(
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
        "get_workflow_run_status",
        "spaces_run_status",
        "spaces_context",
        "spaces_cursor_signal",
        "spaces_templates_search",
        "get_board_state",
        "search_board",
    )

    // ── Public API ───────────────────────────────────────────────────────────

    fun buildItems(
        messages: List<AgentMessage>,
        composeCreationsById: Map<String, CreationItem>,
        isLoading: Boolean,
        hasSpaces: Boolean,
    ): List<DelegateAdapterItem> {
        // Computed once, so at most one tool card per build gets `isPending = true` and renders in
        // its live, actionable form.
        val pendingInteractiveMessageId = findPendingInteractiveMessage(messages)?.id

        // Holds one item per visible message in message order; the grouping pass below reads it.
        val items = ArrayList<DelegateAdapterItem>()

        // Pair each spaces_run_confirmation with the USER reply that approved or cancelled it,
        // looking only up to the next confirmation card.
        val spacesRunResumeByConfirmationId = messages
            .indices
            .filter { index ->
                val message = messages[index]
                // Only confirmation cards are candidates; each one's reply is searched for in the
                // window that follows it.
                message.role == AgentMessageRole.TOOL &&
                    message.toolName == "spaces_run_confirmation"
            }
            .mapNotNull { confirmationIndex ->
                val nextConfirmationIndex = messages
                    .drop(confirmationIndex + 1)
                    .indexOfFirst { candidate ->
                        candidate.role == AgentMessageRole.TOOL &&
                            candidate.toolName == "spaces_run_confirmation"
                    }
                    .let { offset -> if (offset < 0) null else confirmationIndex + 1 + offset }
                // The window runs from just after the confirmation up to, but not including, the
                // next confirmation, or to the end. Example: confirmations at indices 2 and 6 give
                // `take(6 - 3)`, which is indices 3 to 5. Only a non-ERROR USER message whose
                // content is exactly one of the two fixed strings counts.
                val responseMessage = messages
                    .drop(confirmationIndex + 1)
                    .take((nextConfirmationIndex ?: messages.size) - (confirmationIndex + 1))
                    .firstOrNull { candidate ->
                        candidate.role == AgentMessageRole.USER &&
                            candidate.status != AgentMessageStatus.ERROR &&
                            (candidate.content == "Run approved. Proceed." ||
                                candidate.content == "Run cancelled.")
                    }
                // Confirmations with no such reply are dropped from the map, so their lookup below
                // yields no approval state.
                responseMessage?.let { messages[confirmationIndex].id to it }
            }
            .toMap()

        // Pair ask_user_input tool cards with the USER message that submitted answers.
        val answeredQuestionToolCardIds = messages
            .indices
            .filter { index ->
                val message = messages[index]
                // Despite its name, the set built here holds the ids of the USER replies, not the
                // cards. For each question card, the first later USER message is kept only when
                // `AnswerParser` finds answers in it. That search is not bounded by the next card,
                // so two cards before one reply share an id.
                message.role == AgentMessageRole.TOOL && message.toolName == "ask_user_input"
            }
            .mapNotNull { cardIndex ->
                val responseMessage = messages
                    .drop(cardIndex + 1)
                    .firstOrNull { candidate -> candidate.role == AgentMessageRole.USER }
                // A reply the parser yields nothing for stays visible as an ordinary user bubble.
                responseMessage
                    ?.takeIf { message -> AnswerParser.parseAnswers(message.content).isNotEmpty() }
                    ?.id
            }
            .toSet()

        // These USER replies are hidden from the transcript because the confirmation card they
        // answered shows the outcome instead.
        val consumedSpacesRunResumeIds = spacesRunResumeByConfirmationId
            .values
            .map { message -> message.id }
            .toSet()

        // Approval and answer state are derived before the skip checks below, which only ever skip
        // USER replies, never tool cards.
        messages.forEachIndexed { index, message ->
            // First USER message after this one, if any.
            val resumeMessage = messages
                .drop(index + 1)
                .firstOrNull { candidate -> candidate.role == AgentMessageRole.USER }

            // `confirm_generation_cost` reads the first USER message anywhere after it, while
            // `spaces_run_confirmation` uses only the reply paired within its window. Non-tool
            // messages and all other tools get null.
            val inlineApprovalState: ApprovalResult? = when {
                message.role != AgentMessageRole.TOOL -> null
                message.toolName == "confirm_generation_cost" -> {
                    resumeMessage
                        ?.content
                        ?.let(ApprovalParser::parse)
                }
                else -> {
                    spacesRunResumeByConfirmationId[message.id]
                        ?.content
                        ?.let { content ->
                            when {
                                message.toolName == "spaces_run_confirmation" -> {
                                    ApprovalParser.parse(content)
                                }
                                else -> null
                            }
                        }
                }
            }

            // Each parsed question takes the parsed answer whose question text matches exactly.
            // When the card has one question and the parser found nothing, the raw reply text
            // becomes the answer; for example, a reply of "Blue" answers a lone question. With two
            // questions and an unparsable reply, both answers are null.
            val inlineQuestionAnswers: List<QuestionAnswer>? =
                if (message.role == AgentMessageRole.TOOL && message.toolName == "ask_user_input") {
                    val questions = parseQuestions(message)
                    val responseContent = resumeMessage?.content
                    val parsedAnswers = responseContent?.let(AnswerParser::parseAnswers) ?: emptyList()
                    questions.map { question ->
                        val answer = parsedAnswers
                            .firstOrNull { parsed -> parsed.question == question.question }
                            ?.answer
                            ?: responseContent?.takeIf { questions.size == 1 && parsedAnswers.isEmpty() }
                        QuestionAnswer(question.question, answer)
                    }
                } else {
                    null
                }

            // Skipped only after the state above is computed, because that state belongs to the
            // earlier card, not to this reply.
            if (message.id in consumedSpacesRunResumeIds) return@forEachIndexed
            if (message.id in answeredQuestionToolCardIds) return@forEachIndexed

            val item: DelegateAdapterItem? =
                when (message.role) {
                    // The timestamp falls back from completion to start to 0. The ERROR status
                    // marks the bubble as failed rather than hiding it.
                    AgentMessageRole.USER -> {
                        AgentUserMessageItem(
                            messageId = message.id,
                            text = message.content,
                            gateDecision = ApprovalParser.parse(message.content),
                            timestampMs = message.completedAtMs ?: message.startedAtMs ?: 0L,
                            failed = message.status == AgentMessageStatus.ERROR,
                        )
                    }
                    AgentMessageRole.ASSISTANT -> {
                        // An assistant message with blank text and blank or null thinking is
                        // dropped unless it is still streaming, in which case it still renders.
                        val hasContent = message.content.isNotBlank() ||
                            message.thinkingContent?.isNotBlank() ?: false
                        // Passed to the item so a streaming reply can render in its in-progress
                        // form.
                        val isStreaming = message.status == AgentMessageStatus.STREAMING
                        if (!hasContent && !isStreaming) null
                        else AgentAssistantMessageItem(
                            timestampMs = message.completedAtMs ?: message.startedAtMs ?: 0L,
                            messageId = message.id,
                            text = message.content,
                            thinking = message.thinkingContent,
                            isStreaming = isStreaming,
                        )
                    }
                    // Tool cards go through `toToolItemOrNull`, which may return null to hide
                    // them.
                    AgentMessageRole.TOOL -> {
                        // Only the pending interactive card renders in its live form.
                        val waitingForYou = message.id == pendingInteractiveMessageId
                        message.toToolItemOrNull(
                            composeCreationsById,
                            isLoading = isLoading,
                            isPending = waitingForYou,
                            inlineApprovalState = inlineApprovalState,
                            inlineQuestionAnswers = inlineQuestionAnswers,
                        )
                    }
                }
            // Hidden messages leave no gap in the list.
            if (item != null) items.add(item)
        }

        // Merge consecutive non-streaming tool calls into an AgentToolGroupItem
        val merged: List<DelegateAdapterItem> = buildList {
            // Rows are collected here until something that cannot join a group arrives.
            var pendingGroup = mutableListOf<AgentToolRowItem>()
            // Called only when the pending list is non-empty, because `first()` throws on an empty
            // list.
            fun flushPending() {
                // The group takes the id of its first row as its own id.
                val groupId = pendingGroup.first().messageId
                val tools = pendingGroup.toList()
                add(AgentToolGroupItem(messageId = groupId, tools = tools))
                // A fresh list is started so the next run of rows begins empty.
                pendingGroup = mutableListOf()
            }
            // Example: done, done, assistant, streaming, done becomes group(2), assistant,
            // streaming row, group(1).
            for (item in items) {
                // STREAMING and WAITING tools break a group, as does any non-AgentToolRowItem. A lone
                // finished tool still becomes a group of one.
                if (item is AgentToolRowItem && item.status != AgentMessageStatus.STREAMING && item.status != AgentMessageStatus.WAITING) {
                    // Only finished rows collect; a row whose status was null arrives as
                    // STREAMING, so it never joins a group.
                    pendingGroup.add(item)
                } else {
                    // Any other item closes the open group first, so the original order is kept.
                    if (pendingGroup.isNotEmpty()) flushPending()
                    // Non-groupable items pass through unchanged.
                    add(item)
                }
            }
            // Closes a run of rows that reaches the end of the list.
            if (pendingGroup.isNotEmpty()) flushPending()
        }

        // The working indicator appears only while loading.
        if (!isLoading) return merged

        // The in-flight call is the last tool message that is STREAMING or WAITING; finished tools
        // are ignored.
        val lastCall = messages.lastOrNull {
            it.role == AgentMessageRole.TOOL &&
                (it.status == AgentMessageStatus.STREAMING || it.status == AgentMessageStatus.WAITING)
        }
        // The indicator is labelled by the category of the tool in flight.
        val toolName = lastCall?.toolName
        // With no in-flight tool and spaces present, the label is "spaces". A non-blank tool name
        // takes the category of the first routing pattern it matches, or "general". Everything
        // else gets "thinking", including a blank tool name even when spaces are present.
        val category = if (toolName == null && hasSpaces) {
            "spaces"
        } else if (toolName != null && !toolName.isBlank()) {
            // `containsMatchIn` matches a pattern anywhere in the name, and the first matching
            // entry wins, so the order of the patterns matters.
            AssistantSuggestions.categoryRoutingPatterns
                .firstOrNull { (pattern, _) -> pattern.containsMatchIn(toolName) }
                ?.second
                ?: "general"
        } else {
            "thinking"
        }

        // The indicator always comes last, after any groups.
        return merged + AgentWorkingItem(context = category)
    }

    /**
     * Returns true when the conversation ends on an interactive tool card
     * that the user has not answered yet.
     */
    fun hasPendingInteraction(messages: List<AgentMessage>): Boolean =
        findPendingInteractiveMessage(messages) != null

    /**
     * Returns true if this message is a tool card that needs the user to act:
     * a cost confirmation, a question card or a Spaces run confirmation.
     */
    fun requiresUserAction(message: AgentMessage): Boolean = when (message.role) {
        // Only tool messages can need user action; every other role returns false.
        AgentMessageRole.TOOL -> {
            // A null payload makes the flag check fail and leaves the key set empty.
            val payload = message.payload
            // The flag must be exactly Boolean `true`, and only these three tools qualify through
            // it.
            val interactiveToolCard =
                payload?.get("requiresUserInteraction") == true &&
                    when (message.toolName) {
                        "confirm_generation_cost", "ask_user_input", "creations_selector" -> true
                        else -> false
                    }
            // `ask_user_input` whose payload holds nothing beyond operationId, with questions in its args.
            val pendingQuestions =
                message.toolName == "ask_user_input" &&
                    (payload?.keys ?: emptySet()).minus("operationId").isEmpty() &&
                    (message.args?.get("questions") as? List<*>)?.isNotEmpty() == true
            // The Spaces card qualifies unless it failed, explicitly opted out, or lacks the
            // fields that `parseSpacesRunConfirmation` requires.
            val pendingRunConfirmation =
                message.toolName == "spaces_run_confirmation" &&
                    message.status != AgentMessageStatus.ERROR &&
                    // Only an explicit `requiresUserInteraction: false` opts out.
                    payload?.get("requiresUserInteraction") != false &&
                    parseSpacesRunConfirmation(message) != null
            // Any one of the three conditions is enough.
            interactiveToolCard || pendingQuestions || pendingRunConfirmation
        }
        else -> false
    }

    /**
     * Returns the last message that requires user action, unless a USER message follows it.
     */
    fun findPendingInteractiveMessage(messages: List<AgentMessage>): AgentMessage? {
        // Only the last actionable card is considered; earlier ones count as superseded.
        val index = messages.indexOfLast { message -> requiresUserAction(message) }
        // No actionable card means nothing is pending.
        if (index < 0) return null
        val candidate = messages[index]
        // Any later USER message counts as the answer, whatever its status or content. Example:
        // card, assistant, user gives null; card, assistant gives the card.
        return if (messages.drop(index + 1).none { it.role == AgentMessageRole.USER }) candidate else null
    }

    /**
     * Build the Spaces run confirmation card, or null when the payload is not usable.
     * Payload values take precedence over the call args.
     */
    fun parseSpacesRunConfirmation(message: AgentMessage): SpacesRunConfirmation? {
        // A null payload or null args are treated as empty maps.
        val result: Map<String, Any?> = message.payload ?: emptyMap()
        val args = message.args ?: emptyMap()
        // On a key clash the payload value wins over the call arg, because the right-hand map
        // overrides in `+`.
        val payload = args + result
        // Values are trimmed, so whitespace-only counts as missing.
        val prompt = payload.getTrimmedString("prompt")
        // The prompt, `spaceId` and `startNodeId` are all required; without any of them the card
        // is not built.
        if (prompt.isEmpty()) return null
        if (payload.getTrimmedString("spaceId").isEmpty()) return null
        if (payload.getTrimmedString("startNodeId").isEmpty()) return null
        // Null when the value is absent, not numeric, or negative.
        val estimatedCredits = payload.getNonNegativeInt("estimatedCredits")
        return SpacesRunConfirmation(
            cardId = message.id,
            prompt = prompt,
            mode = when (payload.getTrimmedString("mode")) {
                "singular" -> RunMode.SINGULAR
                "connected" -> RunMode.CONNECTED
                else -> RunMode.DOWNSTREAM
            },
            nodesInScope = payload.getNonNegativeInt("nodesInScope"),
            succeededInScope = payload.getNonNegativeInt("succeededInScope"),
            estimatedCredits = estimatedCredits,
            // The cost is variable only when there is an estimate at all.
            isVariableCost =
                estimatedCredits != null && payload.getTrimmedString("costCertainty") == "variable",
        )
    }

    /**
     * Decimals are truncated by `toInt`, so 12.7 becomes 12. Negative or non-numeric values give
     * null.
     */
    private fun Map<String, Any?>.getNonNegativeInt(name: String): Int? =
        (this[name] as? Number)?.toInt()?.takeIf { it >= 0 }

    /**
     * A missing or non-string value yields an empty string, never null.
     */
    private fun Map<String, Any?>.getTrimmedString(name: String): String =
        (this[name] as? String)?.trim().orEmpty()

    /** The creation identifiers a creations tool message names. */
    fun creationIds(message: AgentMessage): List<String> = parseIdentifiers(message)

    /**
     * Non-string entries are dropped, and a missing or non-list value gives an empty list.
     */
    private fun parseIdentifiers(message: AgentMessage): List<String> =
        ((message.args?.get("identifiers") as? List<*>) ?: emptyList<Any?>())
            .mapNotNull { it as? String }

    /**
     * Used both for the live card and for pairing answers, so both see the same question texts.
     */
    private fun parseQuestions(message: AgentMessage): List<AgentAskQuestion> {
        // Questions from the result payload take precedence over the call args.
        val questionsData = (message.payload?.get("questions") ?: message.args?.get("questions")) as? List<*>
            ?: return emptyList()
        // Malformed entries are skipped rather than failing the whole card. A `questions` key in
        // the payload holding a non-list value does not fall back to the args; it yields an empty
        // list.
        return questionsData.mapNotNull { q ->
            @Suppress("UNCHECKED_CAST")
            val map = q as? Map<String, Any?> ?: return@mapNotNull null
            // An entry without string question text is skipped.
            val question = map["question"] as? String ?: return@mapNotNull null
            // Each option is either a bare label string or a map with a required string `label`
            // and an optional `description`; any other shape is dropped.
            val options = (map["options"] as? List<*>)?.mapNotNull { opt ->
                when {
                    opt is String -> AgentAskOption(label = opt, description = null)
                    opt is Map<*, *> -> {
                        @Suppress("UNCHECKED_CAST")
                        val optMap = opt as Map<String, Any?>
                        AgentAskOption(
                            label = optMap["label"] as? String ?: return@mapNotNull null,
                            description = optMap["description"] as? String,
                        )
                    }
                    else -> null
                }
            } ?: emptyList()
            // A missing or unknown type falls back to single select.
            val type = map["type"]
            val questionType = when (type) {
                "multi_select" -> AgentQuestionType.MULTI_SELECT
                "rank_priorities" -> AgentQuestionType.RANK_PRIORITIES
                else -> AgentQuestionType.SINGLE_SELECT
            }
            // The options are copied into a new ArrayList for the item.
            AgentAskQuestion(
                question = question,
                options = ArrayList(options),
                type = questionType,
            )
        }
    }

    /**
     * A non-blank display name wins. Otherwise the tool name is split on underscores and each part
     * is capitalised, so `generate_image` becomes "Generate Image" and empty parts from repeated
     * underscores vanish. With neither, the label is "Tool".
     */
    private fun AgentMessage.toToolItem(): AgentToolRowItem {
        val name = displayName
            ?.takeIf { it.isNotBlank() }
            ?: toolName
                ?.split('_')
                ?.filter { it.isNotEmpty() }
                ?.joinToString(" ") { word ->
                    word.replaceFirstChar { ch ->
                        if (ch.isLowerCase()) ch.titlecase() else ch.toString()
                    }
                }
            ?: "Tool"
        // A non-blank prompt argument is appended to the label.
        val prompt = (args?.get("prompt") as? String)?.takeIf { it.isNotBlank() }
        // The prompt is joined with an em dash. A null status becomes STREAMING, which keeps the
        // row out of groups.
        return AgentToolRowItem(
            messageId = id,
            label = if (prompt != null) "$name \u2014 $prompt" else name,
            status = status ?: AgentMessageStatus.STREAMING,
        )
    }

    // Maps a tool message to its card, or null when it stays hidden.
    private fun AgentMessage.toToolItemOrNull(
        composeCreationsById: Map<String, CreationItem>,
        isLoading: Boolean,
        isPending: Boolean,
        inlineApprovalState: ApprovalResult?,
        inlineQuestionAnswers: List<QuestionAnswer>?,
    ): DelegateAdapterItem? {
        // Internal tools never render.
        val name = toolName
        // The hide check runs before every other branch, so a hidden name never reaches the
        // specific renderers.
        if (name != null && (name in hiddenToolNames || name.startsWith("memory_") || name.endsWith("_specialist"))) return null

        // spaces_run renders as its own run card.
        if (toolName == "spaces_run") {
            // STREAMING (tool call in flight) OR WAITING (result arrived, awaiting confirmation)
            // both mean "still running".  We never include DONE or ERROR here.
            val stillRunning = status == AgentMessageStatus.STREAMING ||
                status == AgentMessageStatus.WAITING
            // True also when the payload is null or empty, since `all` holds on no keys.
            val hasOnlyStreamingPartials =
                status == AgentMessageStatus.DONE &&
                    (payload ?: emptyMap<String, Any?>()).keys.all { it == "operationId" || it == "streamingPartials" }

            // STREAMING or WAITING while loading gives a live run card; the same statuses when not
            // loading give a finished card; DONE with no real result also gives a finished card.
            // DONE with a real result, or ERROR, falls to a plain tool row.
            return when {
                // Live card while the chat is loading.
                stillRunning && isLoading -> ToolRunItem(messageId = id, finished = false)
                // Finished card: still running outside a loading chat, or done with no real result.
                stillRunning || (status == AgentMessageStatus.DONE && hasOnlyStreamingPartials) ->
                    ToolRunItem(messageId = id, finished = true)
                // Otherwise a regular tool step.
                else -> toToolItem()
            }
        }

        // Cost confirmation: the agent states what a generation will cost and the user decides.
        if (toolName == "confirm_generation_cost" &&
            payload?.get("requiresUserInteraction") == true
        ) {
            // Without a true flag this tool falls through and is hidden by the user-input name
            // check. With the flag it shows as a cost card while pending, as a resolved line after
            // approval, and otherwise not at all.
            return when {
                // Waiting on the user: the cost card.
                isPending -> {
                    // The flag check has already passed, so the payload is non-null and is what
                    // `data` holds.
                    val data = payload ?: args ?: emptyMap()
                    // Either section may be absent; missing values default to 0, false, empty or
                    // null as written.
                    val summary = data["summary"] as? Map<*, *>
                    val balance = data["balance"] as? Map<*, *>
                    AgentCostCardItem(
                        messageId = id,
                        toolName = (data["toolName"] as? String).orEmpty(),
                        prompt = (data["prompt"] as? String).orEmpty(),
                        credits = (data["credits"] as? Number)?.toInt() ?: 0,
                        isVariable = data["certainty"] as? String == "variable",
                        isUnlimited = data["isUnlimited"] as? Boolean ?: false,
                        rows = buildList {
                            // Summary rows keep this fixed key order and skip blank or missing
                            // values. After them come the `extra` entries, each of which must have
                            // string `label` and `value`.
                            listOf("model", "duration", "resolution", "aspectRatio", "format")
                                .forEach { key -> summary.nonBlankEntry(key)?.let { add(Pair2(it.first, it.second)) } }
                            (summary?.get("extra") as? List<*>)?.forEach { extra ->
                                val map = extra as? Map<*, *> ?: return@forEach
                                val label = map["label"] as? String ?: return@forEach
                                val value = map["value"] as? String ?: return@forEach
                                add(Pair2(label, value))
                            }
                        },
                        availableBalance = (balance?.get("available") as? Number)?.toInt(),
                    )
                }
                // Past tense only when the user approved; otherwise nothing renders.
                inlineApprovalState == ApprovalResult.APPROVED -> {
                    // The resolved line reuses the cost fields but omits the summary and balance.
                    val data = payload ?: args ?: emptyMap()
                    AgentCostResolvedItem(
                        messageId = id,
                        credits = (data["credits"] as? Number)?.toInt() ?: 0,
                        isVariable = data["certainty"] as? String == "variable",
                        isUnlimited = data["isUnlimited"] as? Boolean ?: false,
                    )
                }
                else -> null
            }
        }

        // Handled for every status: pending gives the input card, otherwise resolved answers are
        // shown if any questions parse.
        if (toolName == "ask_user_input") {
            val questions = parseQuestions(this)
            return when {
                // The live card gets a copy of the parsed questions.
                isPending -> AgentAskInputItem(messageId = id, questions = ArrayList(questions))
                // A card with no parsable questions renders nothing once answered.
                questions.isNotEmpty() -> {
                    // Null answers, which only reach here when the card was not an
                    // `ask_user_input` in `buildItems`, become an empty list.
                    val answers = inlineQuestionAnswers ?: emptyList()
                    AgentAskResolvedItem(messageId = id, answers = answers)
                }
                else -> null
            }
        }

        // Rendered only while pending with a true flag; otherwise it falls through and the
        // user-input name check hides it.
        if (isPending &&
            toolName == "creations_selector" &&
            requiresUserAction(this)
        ) {
            // Unlike the cost card, this reads only the payload, except for the prompt fallback.
            val data = payload ?: emptyMap()
            // Non-string entries are dropped; an empty result falls back to images only.
            val acceptedTypes = (data["acceptedTypes"] as? List<*>).orEmpty()
                .mapNotNull { it as? String }
            // The prompt comes from the payload if it is a string, else from the args, else is
            // empty. Both item bounds default to 1.
            return AgentCreationSelectorItem(
                messageId = id,
                prompt = (data["prompt"] as? String)
                    ?: (args?.get("prompt") as? String)
                    .orEmpty(),
                minItems = (data["minItems"] as? Number)?.toInt() ?: 1,
                maxItems = (data["maxItems"] as? Number)?.toInt() ?: 1,
                acceptedTypes = acceptedTypes.ifEmpty { listOf("image") },
            )
        }

        // An unusable payload hides the card in every state.
        if (toolName == "spaces_run_confirmation") {
            // Waiting on the user: the confirmation card itself.
            val run = parseSpacesRunConfirmation(this) ?: return null
            // While pending, the parsed confirmation itself is the item.
            if (isPending) return run
            // Without a reply there is no approval state to show.
            val approvalState = inlineApprovalState ?: return null
            // The payload overrides the args, matching `parseSpacesRunConfirmation`.
            val data = args.orEmpty() + (payload ?: emptyMap())
            // The summary is the first non-blank of `label` or `elementType`, trimmed, else empty.
            return SpacesRunItem(
                agentMessageId = id,
                summary = listOf("label", "elementType")
                    .firstNotNullOfOrNull { key ->
                        (data[key] as? String)?.trim()?.takeIf { it.isNotEmpty() }
                    }
                    .orEmpty(),
                approvalState = approvalState,
            )
        }

        // Unlike most tools here, the args take precedence over the payload.
        if (toolName == "show_prompt") {
            // Without any non-blank prompt there is no card.
            val prompts = (args?.get("prompts") ?: payload?.get("prompts")) as? List<*>
                ?: return null
            // Entries need a map with a non-blank prompt; the title defaults to empty.
            val items = prompts.mapNotNull { raw ->
                val map = raw as? Map<*, *> ?: return@mapNotNull null
                val text = (map["prompt"] as? String)?.takeIf { it.isNotBlank() }
                    ?: return@mapNotNull null
                AgentPromptVariant(title = (map["title"] as? String).orEmpty(), prompt = text)
            }
            // No usable variant means no card.
            if (items.isEmpty()) return null
            return AgentShowPromptItem(messageId = id, variants = items)
        }

        // The upgrade paywall renders only once done, without an error and with a message.
        if (toolName == "show_upgrade_paywall") {
            // Any status other than DONE hides it, including while streaming.
            if (status != AgentMessageStatus.DONE) return null
            val data = payload ?: emptyMap()
            // Either an `isError` of true or any non-null `error` hides it.
            if (data["isError"] == true || data["error"] != null) return null
            // A blank message returns null from the whole function through `ifEmpty`. A blank
            // model becomes null.
            return UpgradePaywallItem(
                messageId = id,
                message = (data["message"] as? String)?.trim().orEmpty().ifEmpty { return null },
                blockedModel = (data["model"] as? String)?.trim()?.ifEmpty { null },
            )
        }

        // With no identifiers this falls through to the artifact and plain row handling.
        if (toolName == "creations_show") {
            // Identifiers keep their given order in the card.
            val identifiers = parseIdentifiers(this)
            if (identifiers.isNotEmpty()) {
                // Unknown identifiers still get a placeholder creation with null URLs, so the card
                // length matches the identifiers.
                val creations = identifiers.map { identifier ->
                    composeCreationsById[identifier] ?: CreationItem(id = identifier, thumbnailUrl = null, mediaUrl = null)
                }
                return AgentCreationsItem(groupId = id, items = creations)
            }
        }

        // User-input tools that were not rendered above stay hidden.
        if (name != null && name in userInputToolNames) return null

        // A finished artifact renders as a media card.
        artifactUrl?.let { url ->
            if (status == AgentMessageStatus.DONE) {
                val isVideoPath =
                    url
                        .substringBefore('?')
                        .let { path -> mediaExtensions.any { ext -> path.endsWith(ext, ignoreCase = true) } }
                // Anything not matching a media extension is treated as an image.
                return if (isVideoPath) AgentVideoArtifactItem(messageId = id, url = url)
                else AgentImageArtifactItem(messageId = id, url = url)
            }
        }

        // Errors already handled by the reflect-and-retry plugin stay hidden.
        val responseType = (payload?.get("response_type") as? String)
        // Only this exact response type string hides the message; other values fall through.
        if (responseType == "ERROR_HANDLED_BY_REFLECT_AND_RETRY_PLUGIN") return null

        // The default for every remaining visible tool is a plain row that can join a group.
        return toToolItem()
    }

    /**
     * Returns the key paired with its value so callers can use the key as the row label.
     */
    private fun Map<*, *>?.nonBlankEntry(key: String): Pair<String, String>? {
        // A missing summary section yields no row.
        val map = this ?: return null
        // Non-string or blank values give null, so the row is skipped.
        return (map[key] as? String)?.takeIf(String::isNotBlank)?.let { key to it }
    }
}
