/*
 * Renders the agent chat screen from the view model's flows. Five sibling coroutines run inside
 * one repeatOnLifecycle(STARTED) block: one for uiState, plus one each for creation-open events,
 * reference items, text to append and model changes. They are cancelled when the view drops below
 * STARTED and relaunched when it returns. Each uiState emission goes through the same steps:
 * messages are mapped one by one into adapter items, consecutive finished tool rows are folded
 * into groups, and an optional working indicator is appended. The list is then submitted with a
 * callback that decides scrolling and sending state, using the fragment's pendingPrompt,
 * isSending, isRecording and wasAwaitingAnswer fields, which are read and rewritten on every
 * emission.
 */
package unnamed

import android.content.res.ColorStateList
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.agent.domain.model.AgentMessageRole
import com.daltarel.freepik.features.agent.domain.model.AgentMessageStatus
import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Collects the agent screen's flows in one [repeatOnLifecycle] scope while the fragment's view is at
 * least STARTED. Holds no state of its own — all reads/writes go through the owning [AgentFragment]'s members.
 */
class AgentUiStateCollector(private val fragment: AgentFragment) {

    /** Suspends until the view lifecycle is destroyed; each flow is collected in its own child coroutine. */
    suspend fun collect() {
        // The with(fragment) receiver makes binding, viewModel, the adapters and the fragment's
        // helper methods and fields resolve to the owning fragment.
        with(fragment) {
            // On every return to STARTED, all five launches below start again, so each flow is
            // re-collected from scratch.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
            // Each emission rebuilds the whole screen and message list from the snapshot. Nothing
            // from an earlier emission is reused except the fragment fields updated further down.
            viewModel.uiState.collect { ui ->
                binding.emptyState.isVisible = ui.showEmptyState
                // The shimmer and the message list are mutually exclusive: while a session loads,
                // the list is hidden.
                binding.shimmerLayout.isVisible = ui.isLoadingSession
                binding.messagesRecycler.isVisible = !ui.isLoadingSession

                val firstName = ui.userFirstName
                // Uses the personalised greeting only when a first name is known, and otherwise
                // the generic title.
                binding.emptyTitle.text = if (firstName != null) {
                    getString(R.string.agent_empty_greeting, firstName)
                } else {
                    getString(R.string.agent_empty_title)
                }

                val limit = ui.dailyLimit
                // The card is shown only when a daily limit exists; the limit's value is not read
                // here.
                binding.cardView.isVisible = limit != null

                // Unlimited toggle — keeps its space but is hidden and inert when not available.
                with(binding.inputBinding) {
                    val canUseUnlimited = ui.canUseUnlimited
                    val isUnlimited = ui.unlimitedMode
                    unlimitedToggle.isInvisible = !canUseUnlimited
                    unlimitedToggle.isClickable = canUseUnlimited
                    unlimitedToggle.isFocusable = canUseUnlimited
                    // Text and tint are updated only when the toggle is available. Otherwise the
                    // previous text and colour stay on the invisible views.
                    if (canUseUnlimited) {
                        unlimitedLabel.setText(
                            if (isUnlimited) R.string.agent_unlimited_on
                            else R.string.agent_unlimited_off
                        )
                        val labelColor = requireContext().getColor(
                            when {
                                ui.unlimitedRelaxed -> R.color.mc_tag_orange_text
                                isUnlimited -> R.color.mc_text_foreground_2
                                else -> R.color.mc_text_foreground_3
                            }
                        )
                        unlimitedLabel.setTextColor(labelColor)
                        // The icon tint mirrors the label colour so both change together.
                        unlimitedIcon.imageTintList = ColorStateList.valueOf(labelColor)
                    }
                }
                // updateModelIcon is also called from the modelsFlow collector, so the icon
                // refreshes on either a state change or a model-list change.
                updateModelIcon(ui)

                // Mode
                val isBrainstorm = ui.agentMode == "brainstorm"
                with(binding.inputBinding) {
                    modeView.setText(if (isBrainstorm) R.string.agent_mode_brainstorm else R.string.agent_mode_execute)
                    // Sets the mode icon at the start and the up-arrow at the end; the zeros leave
                    // top and bottom without a drawable.
                    modeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (isBrainstorm) R.drawable.ic_bulb_16 else R.drawable.ic_ai_wand_16,
                        0,
                        R.drawable.ic_arrow_menu_up,
                        0,
                    )

                    val sending = ui.isSending
                    sendButton.isEnabled = !sending
                    // While sending, the button is both disabled and dimmed to 40% opacity.
                    sendButton.alpha = if (sending) 0.4f else 1.0f
                }

                // New chat button — only show when there are messages
                binding.toolbar.menu.findItem(R.id.agentMenuNewChat)?.isVisible = ui.messages.isNotEmpty()

                // Called here for the current state and again in the submitList callback, after
                // updateSendingState has changed the sending flag.
                updateSendButton()

                val state = ui
                val messages = state.messages
                val resolvedMap = state.resolvedCreations
                // isSendingOrWaiting later decides whether a working indicator is appended. The
                // active prompt id below is the id of the last message that requires user
                // interaction, kept only while isAwaitingUserAnswer reports a pending answer, so
                // at most one message is treated as active.
                val isSendingOrWaiting = state.isSendingOrWaiting

                // Find the active prompt message (the one the user is currently responding to)
                val activePromptId = messages
                    .indexOfLast { it.requiresUserInteraction }
                    .takeIf { idx ->
                        isAwaitingUserAnswer(messages)
                    }
                    ?.let { messages[it].id }

                // Raw items, one per rendered message, in message order; grouping happens
                // afterwards.
                val items = mutableListOf<DelegateAdapterItem>()

                // Find ask_tool messages that already have a subsequent user reply
                val askToolIndices = messages.indices.filter {
                    // Collects the positions of ask_user_input tool messages.
                    messages[it].let { m -> m.role == AgentMessageRole.TOOL && m.toolName == "ask_user_input" }
                }
                // For each ask prompt, the first USER message after it is its answer, but only
                // when parseLabels finds labels in it. For [TOOL ask_user_input, USER labelled
                // reply, ASSISTANT], the reply's id lands in the set. Its text is then shown
                // through the resolved ask item rather than as a user bubble.
                val answeredPromptIds = askToolIndices.mapNotNull { askIdx ->
                    messages.drop(askIdx + 1)
                        .firstOrNull { it.role == AgentMessageRole.USER }
                        ?.takeIf { it.content.parseLabels().isNotEmpty() }
                        ?.id
                }.toSet()

                // Each message yields at most one item; every return@forEachIndexed below drops
                // the message from the list.
                messages.forEachIndexed { i, msg ->
                    // For ask_user_input: find the next user message after this tool message
                    val nextUserMsg = messages.drop(i + 1).firstOrNull { it.role == AgentMessageRole.USER }

                    // For confirm_generation_cost: parse approval status from the next user message
                    val costApprovalStatus: ApprovalStatus? =
                        if (msg.role == AgentMessageRole.TOOL && msg.toolName == "confirm_generation_cost") {
                            // The approval status comes from the first USER message after the cost
                            // tool. It is null when no user message follows or when the content
                            // does not parse.
                            messages.drop(i + 1)
                                .firstOrNull { it.role == AgentMessageRole.USER }
                                ?.content
                                ?.parseApprovalStatus()
                        } else null

                    // For ask_user_input: pair each question with the answer found in the user's reply
                    val resolvedAnswers: List<QuestionAnswer>? =
                        if (msg.role == AgentMessageRole.TOOL && msg.toolName == "ask_user_input") {
                            // Questions are matched to answers by exact equality between the
                            // parsed key and the question text.
                            val questions = parseQuestions(msg)
                            val rawContent = nextUserMsg?.content
                            val userAnswers = rawContent?.parseLabels() ?: emptyList()
                            questions.map { q ->
                                val matched = userAnswers.find { (enKey, _) -> enKey == q.question }
                                val answer = matched?.answer
                                    ?: if (rawContent != null && questions.size == 1 && userAnswers.isEmpty()) rawContent else null
                                QuestionAnswer(q.question, answer)
                            }
                        } else null

                    // Skip user messages that only answer an ask_user_input prompt
                    if (msg.id in answeredPromptIds) return@forEachIndexed

                    // Only the message whose id equals activePromptId gets the interactive
                    // variants below.
                    val isActive = msg.id == activePromptId

                    val item = when (msg.role) {
                        AgentMessageRole.USER -> {
                            // The timestamp falls back from completed to started time, then to 0
                            // when neither is set.
                            val userTimestamp = msg.completedAtMs ?: msg.startedAtMs ?: 0L
                            UserMessageItem(
                                messageId = msg.id,
                                content = msg.content,
                                costApprovalStatus = msg.content.parseApprovalStatus(),
                                completedAtMs = userTimestamp,
                                isError = msg.status == AgentMessageStatus.ERROR,
                            )
                        }

                        AgentMessageRole.ASSISTANT -> {
                            val thinking = msg.thinkingContent
                            // A message has content if either the text or the thinking text is
                            // non-blank. A null thinking text counts as no thinking, because of
                            // the == false comparison.
                            val hasContent = !msg.content.isBlank() || thinking?.isBlank() == false
                            val isStreaming = msg.status == AgentMessageStatus.STREAMING
                            // Don't render empty assistant messages unless they are streaming
                            if (!hasContent && !isStreaming) return@forEachIndexed
                            // Same timestamp fallback as for user messages.
                            val assistantTimestamp = msg.completedAtMs ?: msg.startedAtMs ?: 0L
                            AssistantMessageItem(
                                completedAtMs = assistantTimestamp,
                                messageId = msg.id,
                                content = msg.content,
                                thinkingContent = thinking,
                                isThinking = isStreaming,
                            )
                        }

                        AgentMessageRole.TOOL -> {
                            // Skip internal tool messages: listed agent tools, memory_* and *_specialist tools.
                            val isInternalMemoryTool = msg.toolName?.let {
                                // A null toolName is never treated as internal, so such messages
                                // continue into the branches below.
                                it in agentToolNames
                                        || it.startsWith("memory_")
                                        || it.endsWith("_specialist")
                            } ?: false
                            if (isInternalMemoryTool) return@forEachIndexed

                            // Needs the payload's requiresUserInteraction to be exactly Boolean
                            // true. A cost tool without it is not treated as an approval and falls
                            // through to the later branches, usually ending as a tool row.
                            val isCostApproval = msg.toolName == "confirm_generation_cost"
                                    && msg.payload?.get("requiresUserInteraction") == true
                            // Identifiers are extracted only for creations_show; for every other
                            // tool the list stays empty.
                            val shownIds = if (msg.toolName == "creations_show") extractIdentifiers(msg) else emptyList()
                            // The first matching branch wins, so order matters. An active approval
                            // becomes the interactive card, an approved one becomes a banner, and
                            // every other approval is dropped before the generic branches are
                            // reached.
                            when {
                                // Pending cost approval — show interactive approval UI
                                isCostApproval && isActive -> {
                                    val extras = msg.payload ?: msg.args ?: emptyMap()
                                    val summary = extras["summary"] as? Map<*, *>
                                    val balance = extras["balance"] as? Map<*, *>
                                    // Missing fields fall back to an empty detail and prompt, 0
                                    // credits, fixed pricing and not unlimited.
                                    CostApproval(
                                        messageId = msg.id,
                                        detail = extras["toolName"] as? String ?: "",
                                        prompt = extras["prompt"] as? String ?: "",
                                        credits = (extras["credits"] as? Number)?.toInt() ?: 0,
                                        isVariableCredits = (extras["certainty"] as? String) == "variable",
                                        isUnlimited = (extras["isUnlimited"] as? Boolean) == true,
                                        details = buildList {
                                            // Details keep a fixed order: model, duration,
                                            // resolution, aspectRatio and format when present,
                                            // then the extra entries.
                                            summary?.extractStringPair("model")?.let { add(it) }
                                            summary?.extractStringPair("duration")?.let { add(it) }
                                            summary?.extractStringPair("resolution")?.let { add(it) }
                                            summary?.extractStringPair("aspectRatio")?.let { add(it) }
                                            summary?.extractStringPair("format")?.let { add(it) }
                                            (summary?.get("extra") as? List<*>)?.forEach { e ->
                                                val entry = e as? Map<*, *> ?: return@forEach
                                                // An extra entry is kept only when both label and
                                                // value are strings; any other entry is skipped.
                                                add(Pair(entry["label"] as? String ?: return@forEach, entry["value"] as? String ?: return@forEach))
                                            }
                                        },
                                        availableCredits = (balance?.get("available") as? Number)?.toInt(),
                                    )
                                }
                                // Already approved — show resolved banner
                                isCostApproval && costApprovalStatus == ApprovalStatus.APPROVED -> {
                                    // The banner keeps only the credit figure and its flags; the
                                    // detail list is not carried over.
                                    val extras = msg.payload ?: msg.args ?: emptyMap()
                                    AgentCostResolvedItem(
                                        messageId = msg.id,
                                        credits = (extras["credits"] as? Number)?.toInt() ?: 0,
                                        isVariableCredits = (extras["certainty"] as? String) == "variable",
                                        isUnlimited = (extras["isUnlimited"] as? Boolean) == true,
                                    )
                                }
                                // Any other pending cost approval is not shown
                                isCostApproval -> return@forEachIndexed
                                // Pending ask_user_input
                                msg.toolName == "ask_user_input" && isActive -> {
                                    // The active prompt shows the question form, with questions
                                    // parsed again from the tool message.
                                    AgentAskInputItem(
                                        messageId = msg.id,
                                        questions = parseQuestions(msg),
                                    )
                                }
                                // Already submitted ask_user_input — resolved item
                                msg.toolName == "ask_user_input" -> {
                                    val questions = parseQuestions(msg)
                                    // A resolved prompt with no parseable questions is dropped
                                    // instead of showing an empty card.
                                    if (questions.isEmpty()) return@forEachIndexed
                                    AgentAskResolvedItem(
                                        messageId = msg.id,
                                        answers = resolvedAnswers ?: emptyList(),
                                    )
                                }
                                // Pending creations_selector — show inline selection UI
                                isActive && msg.toolName == "creations_selector"
                                        && msg.requiresUserInteraction -> {
                                    // Unlike the cost branch, extras here come only from the
                                    // payload; args is read only for the prompt fallback.
                                    val extras = msg.payload ?: emptyMap()
                                    val acceptedTypes = (extras["acceptedTypes"] as? List<*>)
                                        ?.filterIsInstance<String>() ?: emptyList()
                                    // Defaults apply when fields are missing: the prompt falls
                                    // back from payload to args to empty, empty accepted types
                                    // become ["image"], and minItems and maxItems become 1.
                                    AgentCreationSelectorItem(
                                        messageId = msg.id,
                                        prompt = extras["prompt"] as? String
                                            ?: (msg.args?.get("prompt") as? String ?: ""),
                                        acceptedTypes = acceptedTypes.ifEmpty { listOf("image") },
                                        minItems = (extras["minItems"] as? Number)?.toInt() ?: 1,
                                        maxItems = (extras["maxItems"] as? Number)?.toInt() ?: 1,
                                    )
                                }
                                // show_prompt — inline prompt variants card
                                msg.toolName == "show_prompt" -> {
                                    // Prompts are read from args first and from the payload only
                                    // if args has none; a non-list value gives null.
                                    val rawPrompts = (msg.args?.get("prompts")
                                        ?: msg.payload?.get("prompts")) as? List<*>
                                    val prompts = rawPrompts?.mapNotNull { item ->
                                        val variant = item as? Map<*, *> ?: return@mapNotNull null
                                        val text = variant["prompt"] as? String
                                        // A variant without a non-blank prompt string is skipped,
                                        // while a missing title becomes empty.
                                        if (text == null || text.isBlank()) return@mapNotNull null
                                        AgentPromptVariant(
                                            title = variant["title"] as? String ?: "",
                                            prompt = text,
                                        )
                                    }
                                    // A card with no usable variants is not shown.
                                    if (prompts.isNullOrEmpty()) return@forEachIndexed
                                    AgentShowPromptItem(
                                        messageId = msg.id,
                                        prompts = prompts,
                                    )
                                }
                                // creations_show — show the listed creations; without ids it falls through to the tool row
                                msg.toolName == "creations_show" && shownIds.isNotEmpty() -> {
                                    // An id missing from the resolved map still shows, as a
                                    // CreationInfo carrying only its id.
                                    AgentCreationsShowItem(
                                        messageId = msg.id,
                                        creations = shownIds.map { id -> resolvedMap[id] ?: CreationInfo(id = id) },
                                    )
                                }
                                // Tools in this list are not shown as items
                                msg.toolName in interactiveToolNames -> return@forEachIndexed

                                // TOOL artifact — show image/video inline card
                                msg.artifactUrl != null && msg.status == AgentMessageStatus.DONE -> {
                                    // Any interactive tool not handled above has already been
                                    // dropped, so this artifact check applies only to the
                                    // remaining tools whose status is DONE.
                                    val artifactUrl = msg.artifactUrl
                                    // The query string is stripped before the extension test. For
                                    // example, "clip.mp4?sig=x" is tested as "clip.mp4", ignoring
                                    // case, and any URL matching no listed extension is shown as
                                    // an image.
                                    val path = artifactUrl.substringBefore('?')
                                    val isVideo = mediaExtensions.any { path.endsWith(it, ignoreCase = true) }
                                    if (isVideo) {
                                        AgentVideoArtifactItem(messageId = msg.id, url = artifactUrl)
                                    } else {
                                        AgentImageArtifactItem(messageId = msg.id, url = artifactUrl)
                                    }
                                }

                                // If payload contains error_handled retry, just drop this message
                                msg.payload?.get("response_type") == "ERROR_HANDLED_BY_REFLECT_AND_RETRY_PLUGIN" -> {
                                    // Reached only when no earlier branch matched, so a finished
                                    // artifact is still shown even if its payload has this
                                    // response type.
                                    return@forEachIndexed
                                }

                                else -> {
                                    // The label prefers a non-blank displayName. Otherwise the
                                    // toolName is split on underscores and each part is
                                    // title-cased, so "generate_image_v2" becomes "Generate Image
                                    // V2"; with no name at all the label is "Tool".
                                    val baseName = msg.displayName?.takeIf { it.isNotBlank() }
                                        ?: msg.toolName?.split('_')?.filter { it.isNotEmpty() }
                                            ?.joinToString(" ") { it.lowercase(Locale.US).replaceFirstChar { c -> c.titlecase(Locale.US) } }
                                        ?: "Tool"
                                    val prompt = (msg.args?.get("prompt") as? String)?.takeIf { it.isNotBlank() }
                                    // With a non-blank prompt argument, a row reads like "Generate
                                    // Image — a red fox".
                                    val label = if (prompt != null) "$baseName — $prompt" else baseName
                                    AgentToolRowItem(
                                        messageId = msg.id,
                                        label = label,
                                        status = msg.status ?: AgentMessageStatus.STREAMING,
                                    )
                                }
                            }
                        }
                    }

                    // Only messages that reached this point contribute an item.
                    items.add(item)
                }

                // Group consecutive completed tool rows into AgentToolGroupItem
                val groupedItems = mutableListOf<DelegateAdapterItem>()
                // Buffers a run of consecutive tool rows whose status is neither STREAMING nor
                // WAITING.
                val toolBuffer = mutableListOf<AgentToolRowItem>()

                items.forEach { item ->
                    if (item is AgentToolRowItem &&
                        item.status != AgentMessageStatus.STREAMING &&
                        item.status != AgentMessageStatus.WAITING
                    ) {
                        // Finished rows are held back until the run ends.
                        toolBuffer += item
                    } else {
                        if (toolBuffer.isNotEmpty()) {
                            // Any other item closes the run; the group takes the id of the run's
                            // first row. Rows A(DONE), B(DONE), an assistant item and C(STREAMING)
                            // give Group[A, B], the assistant item, then C. A single finished row
                            // still becomes a group of one.
                            groupedItems.add(AgentToolGroupItem(messageId = toolBuffer.first().messageId, tools = toolBuffer.toList()))
                            // toList copies the rows before the buffer is cleared, so the group
                            // keeps them.
                            toolBuffer.clear()
                        }
                        groupedItems.add(item)
                    }
                }
                // Flushes a run that reaches the end of the list.
                if (toolBuffer.isNotEmpty()) {
                    groupedItems.add(AgentToolGroupItem(messageId = toolBuffer.first().messageId, tools = toolBuffer.toList()))
                    toolBuffer.clear()
                }

                // Append a working indicator; its category comes from the last active (streaming/waiting) tool.
                val finalItems = if (isSendingOrWaiting) {
                    // Searches all messages, including internal tools that were dropped from the
                    // list, for the last streaming or waiting tool.
                    val activeTool = messages
                        .lastOrNull {
                            it.role == AgentMessageRole.TOOL &&
                                    (it.status == AgentMessageStatus.STREAMING ||
                                            it.status == AgentMessageStatus.WAITING)
                        }
                    val toolName = activeTool?.toolName

                    val category = if (toolName.isNullOrBlank()) {
                        "thinking" // no active tool
                    } else {
                        // The category comes from the first regex in keywordCategories that
                        // matches anywhere in the tool name; with no match it is "general".
                        keywordCategories.find { (re, _) -> re.containsMatchIn(toolName) }?.second ?: "general"
                    }

                    // The indicator is always the last item.
                    groupedItems + AgentWorkingItem(category = category)
                } else {
                    groupedItems
                }

                // Measured before submitList, so it reflects the user's position on the old list;
                // a scroll in progress never counts as being at the bottom.
                val wasAtBottom = binding.messagesRecycler.scrollState == RecyclerView.SCROLL_STATE_IDLE
                        && isNearBottom()

                // Detect a brand-new user message appearing for this turn (anchor = last user message id).
                // Continuations (cost approvals, ask_user_input answers) are not new intents
                // and must not scroll to bottom.
                val lastUserMsg = messages.lastOrNull { it.role == AgentMessageRole.USER }
                // pendingPrompt holds the last user message id already handled. If the last user
                // id is "m7" and pendingPrompt is "m5", this is a new intent; once stored, later
                // emissions with "m7" are not.
                val isNewUserIntent = lastUserMsg != null && lastUserMsg.id != pendingPrompt
                val isInternalContinuation = lastUserMsg != null &&
                    (lastUserMsg.content.parseApprovalStatus() != null || lastUserMsg.content.parseLabels().isNotEmpty())
                val shouldScrollToBottom = isNewUserIntent && !isInternalContinuation

                // pendingPrompt is updated for continuations too, so they are not reconsidered on
                // the next emission. isSending is raised only for real intents, and recording is
                // stopped either way.
                if (isNewUserIntent) {
                    pendingPrompt = lastUserMsg?.id
                    isSending = shouldScrollToBottom  // only for intents, not continuations
                    isRecording = false
                }

                // Scroll to bottom when an interaction prompt first appears.
                val isAwaitingAnswer = isAwaitingUserAnswer(messages)
                // Edge detection: the flag is rewritten on every emission, so the prompt scroll
                // fires only on the transition from not awaiting to awaiting.
                val interactionStateChanged = isAwaitingAnswer && !wasAwaitingAnswer
                wasAwaitingAnswer = isAwaitingAnswer

                // The callback runs after the adapter has applied the new list, so scrolling
                // targets the new last item.
                messagesAdapter.submitList(
                    finalItems,
                    {
                        // Looks at all messages, including user replies hidden from the list.
                        val hasUserMessage = state.messages.any { it.role == AgentMessageRole.USER }
                        // Scrolls for a new intent, or to stay pinned when the user was already at
                        // the bottom of a chat that has user messages; otherwise only when a
                        // prompt has just appeared.
                        if (shouldScrollToBottom || (wasAtBottom && hasUserMessage)) {
                            scrollToBottom(smooth = true)
                        } else if (interactionStateChanged) {
                            scrollToBottom(smooth = true)
                        }
                        // A new intent counts as sending even if the server already answered.
                        val isSendingNow = state.isSendingOrWaiting || shouldScrollToBottom
                        // The sending state is set before the send button and jump button are
                        // refreshed, since both follow it.
                        updateSendingState(isSendingNow)
                        updateSendButton()
                        updateJumpButtonVisibility()
                    },
                )

                // Show error toast
                state.error?.let { error ->
                    Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
                    // Reports the error back to the view model right after the toast.
                    viewModel.handleCommand(AgentViewModel.Command.ClearError)
                }

                // Show ban bottom sheet
                state.userBanned?.let { banned ->
                    if (!childFragmentManager.isStateSaved) {
                        // Looking up the tag avoids stacking a second sheet when one is already
                        // attached.
                        val existing = childFragmentManager.findFragmentByTag("UserBannedBottomFragment")
                        if (!childFragmentManager.isStateSaved && existing == null) {
                            UserBannedFragment.newInstance(
                                message = banned.message,
                                banType = banned.banType,
                                reason = banned.reason,
                                endsAt = banned.endsAt,
                            ).show(childFragmentManager, "UserBannedBottomFragment")
                        }
                        // Sent whenever the state is not saved, even if the sheet already existed.
                        // When the state is saved nothing is sent, so a later emission can try
                        // again.
                        viewModel.handleCommand(AgentViewModel.Command.UserBannedShown)
                    }
                }
            }
        }

                launch {
            // Each emission starts the detail activity for that creation.
            viewModel.openCreationUiFlow.collect { wp ->
                startActivity(
                    CreationDetailActivity.createIntent(
                        context = requireContext(),
                        creation = wp.toSessionUiModel(),
                    ),
                )
            }
        }

                launch {
            viewModel.creationItemsState.collect { items ->
                referencesAdapter.submitList(items)
                // The references row is hidden whenever the list is empty.
                binding.referencesRecycler.isVisible = items.isNotEmpty()
            }
        }

                // Append emitted text to the input field
        launch {
            viewModel.effectsFlow.collect { text ->
                val current = binding.inputBinding.inputField.text?.toString() ?: ""
                // Existing text is trimmed and joined with a single space. "hi  " plus "world"
                // gives "hi world", while blank input gives just the emitted text.
                val prefix = if (current.isBlank()) "" else "${current.trim()} "
                val result = "$prefix$text"
                binding.inputBinding.inputField.apply {
                    setText(result)
                    // Puts the cursor at the end and focuses the field so typing continues after
                    // the appended text.
                    setSelection(result.length)
                    requestFocus()
                }
            }
        }

        launch {
            viewModel.modelsFlow.collect {
                // Refresh the model icon whenever the models change
                updateModelIcon(viewModel.uiState.value)
            }
        }
            }
        }
    }
}
