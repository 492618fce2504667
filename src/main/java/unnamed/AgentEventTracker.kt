/*
 * Turns agent-screen actions into named analytics events by implementing AgentEvents. Most track
 * methods build key/value pairs and pass them to sendSessionEvent, which adds the session value
 * under agent_session_id. It then calls dispatchEvent, which hands the map to
 * AnalyticsClient.instance. A few methods call dispatchEvent directly and so carry no
 * agent_session_id. Events that can repeat for the same item (prompt cards, paywalls, daily
 * limits, approval cards, finished runs) first check a DedupeSet and return early when the key was
 * already seen. The sets are per-instance fields kept for the tracker's lifetime, so a new tracker
 * logs those items again.
 */
package unnamed

import java.util.LinkedHashSet

class AgentEventTracker(val sink: AnalyticsSink) : AgentEvents {
    /**
     * Each event kind has its own DedupeSet, so one tool call id can be logged once as a prompt
     * card and once as a paywall without one set blocking the other.
     */
    val promptCardShownIds = DedupeSet()
    val paywallShownIds = DedupeSet()
    val dailyLimitIds = DedupeSet()
    val approvalReceivedIds = DedupeSet()
    val approvalActionIds = DedupeSet()
    val agentRunIds = DedupeSet()

    override fun trackStreamGap(sessionId: String) {
        sendSessionEvent(
            "agent/stream-error",
            sessionId,
            Pair("phase", "gap"),
        )
        // The gap is sent twice: first as agent/stream-error with phase gap and agent_session_id,
        // then here with the id under session_id instead, because dispatchEvent adds no session
        // key.
        dispatchEvent(
            "agent_sse_gap_detected",
            Pair("session_id", sessionId),
        )
    }

    override fun trackStreamGapResolved(sessionId: String, result: StreamGapResult) {
        // isResolved picks the event name, and result.value is also sent as the result property.
        val eventName = if (result.isResolved) "agent_sse_gap_recovered" else "agent_sse_gap_unrecovered"
        dispatchEvent(
            eventName,
            Pair("session_id", sessionId),
            Pair("result", result.value),
        )
    }

    override fun trackVoiceRecordingStarted(sessionId: String?) {
        sendSessionEvent("agent/voice-recording-started", sessionId)
    }

    override fun trackVoiceTranscribed(charCount: Int?, sessionId: String?) {
        // A null charCount means success is false, and the chars property is dropped because its
        // value is null.
        val success = charCount != null
        sendSessionEvent(
            "agent/voice-transcribed",
            sessionId,
            Pair("success", success),
            Pair("chars", charCount),
        )
    }

    override fun trackMessageResent(sessionId: String?) {
        sendSessionEvent("agent/message-resent", sessionId)
    }

    override fun trackConversationSelected(rank: Int, fromSearch: Boolean) {
        val source = if (fromSearch) "search" else "recents"
        // Passing null for the session makes agent_session_id drop out, so this event carries only
        // source, rank and surface.
        sendSessionEvent(
            "agent/nav-conversation-selected",
            null,
            Pair("source", source),
            Pair("rank", rank),
            Pair("surface", "standalone"),
        )
    }

    override fun trackGuideShown(entryContext: String?) {
        // entryContext fills the session slot, so it is reported under agent_session_id and left
        // out when null.
        sendSessionEvent("agent_guide_shown", entryContext)
    }

    override fun trackGuidePageOpened(entryContext: String?, page: String) {
        sendSessionEvent("agent_guide_page_opened", entryContext, Pair("page", page))
    }

    override fun trackGuideQuestionOpened(entryContext: String?, questionId: String) {
        sendSessionEvent("agent_guide_question_opened", entryContext, Pair("question", questionId))
    }

    override fun trackApprovalCardReceived(request: ApprovalRequest, source: ApprovalSource) {
        // Dedupe uses the tool call id alone, so a second delivery of the same card sends nothing,
        // whether it is live or restored.
        if (!approvalReceivedIds.addIfNew(request.toolCallId)) return
        dispatchEvent("agent_approval_card_received", *buildApprovalFields(request), Pair("source", source.value))
        // After the received event, LIVE cards log agent_approval_card_rendered and any other
        // source logs agent_approval_card_restored.
        val renderEvent = if (source == ApprovalSource.LIVE) {
            "agent_approval_card_rendered"
        } else {
            "agent_approval_card_restored"
        }
        dispatchEvent(renderEvent, *buildApprovalFields(request), Pair("source", source.value))
    }

    override fun trackApprovalCardAction(
        request: ApprovalRequest,
        source: ApprovalSource,
        result: ApprovalResult,
    ) {
        // The key joins the id and the result, e.g. tool call id t1 with result value r gives
        // t1:r, so one card can log each distinct result once but never the same result twice.
        val dedupKey = "${request.toolCallId}:${result.value}"
        if (!approvalActionIds.addIfNew(dedupKey)) return
        dispatchEvent(
            "agent_approval_card_action",
            *buildApprovalFields(request),
            Pair("source", source.value),
            Pair("result", result.value),
            Pair("client_protocol", "legacy"),
        )
    }

    override fun trackPromptCopied(
        position: Int,
        variantsCount: Int,
        charLength: Int,
        sessionId: String?,
        variantTitle: String?,
    ) {
        sendSessionEvent(
            "agent/prompt-copied",
            sessionId,
            Pair("variant_index", position),
            Pair("variant_title", variantTitle),
            Pair("variants_count", variantsCount),
            Pair("prompt_length", charLength),
        )
    }

    override fun trackPromptCardShown(
        variantsCount: Int,
        sessionId: String?,
        toolCallId: String,
    ) {
        // Later shows of the same toolCallId return here, so only the first show is sent.
        if (!promptCardShownIds.addIfNew(toolCallId)) return
        sendSessionEvent(
            "agent/prompt-card-shown",
            sessionId,
            Pair("tool_call_id", toolCallId),
            Pair("variants_count", variantsCount),
        )
    }

    override fun trackUpgradePaywallShown(sessionId: String?, toolCallId: String, model: String?) {
        // This follows the same once-per-toolCallId rule as the prompt card, using its own set.
        if (!paywallShownIds.addIfNew(toolCallId)) return
        sendSessionEvent(
            "agent/upgrade-paywall-shown",
            sessionId,
            Pair("tool_call_id", toolCallId),
            Pair("model", model),
        )
    }

    override fun trackUpgradePaywallPlansClicked(sessionId: String?, model: String?) {
        sendSessionEvent(
            "agent/upgrade-paywall-plans-clicked",
            sessionId,
            Pair("model", model),
        )
    }

    override fun trackDailyLimitShown(limit: Int, sessionId: String?, resetAt: String?) {
        // A null or empty resetAt skips the set and always sends. Otherwise only the first show
        // per resetAt value is sent, e.g. two shows with the same resetAt log once. The
        // short-circuit keeps empty values out of the set.
        if (resetAt.isNullOrEmpty() || dailyLimitIds.addIfNew(resetAt)) {
            sendSessionEvent(
                "agent/daily-limit-shown",
                sessionId,
                Pair("reset_at", resetAt),
                Pair("limit", limit),
            )
        }
    }

    override fun trackStreamReconnected(sessionId: String?) {
        sendSessionEvent(
            "agent/stream-reconnected",
            sessionId,
            Pair("reason", "stalled"),
        )
    }

    override fun trackNewConversation() {
        sendSessionEvent("agent/new-conversation", null, Pair("agent_id", "default"))
    }

    override fun trackConversationOpened(conversationId: String?) {
        sendSessionEvent("agent/conversation-opened", null, Pair("conversation_id", conversationId))
    }

    override fun trackConversationDeleted(conversationId: String) {
        sendSessionEvent("agent/conversation-deleted", null, Pair("conversation_id", conversationId))
    }

    override fun trackChatSubmodeToggled(sessionId: String?, submode: String?) {
        sendSessionEvent("agent/chat-submode-toggled", sessionId, Pair("submode", submode))
    }

    override fun trackMessageSent(
        conversationId: String?,
        info: MessageSendInfo,
    ) {
        // conversationId is passed in the session slot, so it is sent as agent_session_id.
        // attached_nodes_count, has_skill and skill_count are constants here.
        sendSessionEvent(
            "agent/message-sent",
            conversationId,
            Pair("is_first_message", info.isFirstMessage),
            Pair("model", info.model),
            Pair("agent_id", "default"),
            Pair("is_standalone", true),
            Pair("char_length", info.charLength),
            Pair("attachments_count", info.attachmentsCount),
            Pair("attached_nodes_count", 0),
            Pair("with_images", info.withImages),
            Pair("has_skill", false),
            Pair("skill_count", 0),
        )
    }

    override fun trackMessageDispatched(queueLength: Int, sessionId: String?, queuedForMs: Long) {
        sendSessionEvent(
            "agent/message-dispatched",
            sessionId,
            Pair("queued_for_ms", queuedForMs),
            Pair("queue_length", queueLength),
        )
    }

    override fun trackMessageQueued(queueLength: Int, sessionId: String?) {
        sendSessionEvent("agent/message-queued", sessionId, Pair("queue_length", queueLength))
    }

    override fun trackMessageCopied(messageLength: Int, sessionId: String?) {
        sendSessionEvent("agent/message-copied", sessionId, Pair("message_length", messageLength))
    }

    override fun trackGenerationCancelled(sessionId: String?) {
        sendSessionEvent("agent/generation-cancelled", sessionId, Pair("agent_id", "default"))
    }

    override fun trackModelSelected(sessionId: String?, model: String, previousModel: String?) {
        sendSessionEvent(
            "agent/model-selected",
            sessionId,
            Pair("lane", "chat"),
            Pair("model", model),
            Pair("previous_model", previousModel),
        )
    }

    /** Remembers at most 500 keys, evicting the oldest one. */
    class DedupeSet {
        /**
         * Insertion order makes the iterator's first element the oldest key. Re-adding an existing
         * key does not move it, so age counts from the first insertion.
         */
        val entries = LinkedHashSet<String>()

        fun addIfNew(key: String): Boolean {
            // Locking on the instance makes the add-and-trim step atomic when calls come from
            // several threads.
            synchronized(this) {
                if (!entries.add(key)) return false
                // Size reaches 501 only at this point, and removing the first element brings it
                // back to 500, so the 501st distinct key evicts the first.
                if (entries.size > 500) {
                    val iterator = entries.iterator()
                    if (iterator.hasNext()) {
                        iterator.next()
                        iterator.remove()
                    }
                }
                return true
            }
        }
    }

    override fun trackCreationDownloaded(creationId: Long, sessionId: String?, toolName: String?, mediaType: String?) {
        // A missing or blank tool name is reported as "N/A".
        val tool = toolName?.ifBlank { null } ?: "N/A"
        sendSessionEvent(
            "agent/creation-downloaded",
            sessionId,
            Pair("creation_id", creationId),
            Pair("tool", tool),
            Pair("media", mediaType),
        )
    }

    override fun trackAttachmentAdded(sessionId: String?, attachmentType: String, fromGallery: Boolean) {
        // fromGallery true reports source file, and false reports creation.
        val attachmentSource = if (fromGallery) "file" else "creation"
        sendSessionEvent(
            "agent/attachment-added",
            sessionId,
            Pair("source", attachmentSource),
            Pair("type", attachmentType),
        )
    }

    override fun trackConversationsBulkDeleted(count: Int, deleted: Int, failed: Int) {
        sendSessionEvent(
            "agent/conversations-bulk-deleted",
            null,
            Pair("count", count),
            Pair("deleted", deleted),
            Pair("failed", failed),
        )
    }

    override fun trackFeedbackSupportTap(surface: String?) {
        dispatchEvent("feedback_support_tap", Pair("surface", surface))
    }

    override fun trackRunFinished(sessionId: String?, result: AgentRunResult) {
        val silentTurn = result.isSilent
        val toolNames = result.toolNames
        val isError = result.failed
        val runId = result.runId
        // A null runId bypasses dedupe, so such runs are always sent, while a repeated non-null
        // runId sends nothing.
        if (runId != null && !agentRunIds.addIfNew(runId)) return

        // Failed runs without a code report unknown. Successful runs get null, which dispatchEvent
        // drops, so error_code appears only on failures.
        val errorCode = if (isError) {
            result.errorCode ?: "unknown"
        } else {
            null
        }
        // The same array feeds both the completed-or-failed event and the silent event below, so
        // they carry identical properties.
        val eventArgs = arrayOf(
            Pair("agent_id", "default"),
            Pair("agent_run_id", runId),
            Pair("error_code", errorCode),
            Pair("run_trigger", "user_message"),
            Pair("duration_ms", result.durationMs),
            Pair("had_text", result.hadText),
            Pair("tool_call_count", toolNames.size),
            Pair("tool_names", v52.y0(v52.E0(v52.I0(toolNames)), 12)),
            Pair("silent_turn", silentTurn),
        )

        val eventName = if (isError) "agent/run-failed" else "agent/run-completed"
        sendSessionEvent(eventName, sessionId, *eventArgs)

        // A silent successful run sends two events, while a silent failed run sends only
        // agent/run-failed.
        if (!isError && silentTurn) {
            sendSessionEvent("agent/run-silent", sessionId, *eventArgs)
        }
    }

    fun sendSessionEvent(
        name: String,
        sessionId: String?,
        vararg extra: Pair<String, Any?>,
    ) {
        // agent_session_id goes ahead of the extra pairs. With a null sessionId, dispatchEvent
        // removes that pair later.
        val props = buildList<Pair<String, Any?>> {
            add(Pair("agent_session_id", sessionId))
            addAll(extra)
        }
        dispatchEvent(name, *props.toTypedArray())
    }

    /** Sends the event; properties with a null value are left out. */
    fun dispatchEvent(
        name: String,
        vararg extra: Pair<String, Any?>,
    ) {
        // Pairs with a null value are filtered out before toMap, and if two pairs share a key,
        // toMap keeps the later one.
        AnalyticsClient.instance.logEvent(
            EventName.AGENT,
            name,
            null,
            extra.mapNotNull { (key, value) -> value?.let { key to it } }.toMap(),
            null,
            null,
            null,
            122,
        )
    }

    companion object {
        /**
         * Each call returns a new array. Callers spread it with * ahead of the source and result
         * pairs, giving policy, tool_call_id, session_id and run_id on every approval event.
         */
        fun buildApprovalFields(request: ApprovalRequest): Array<Pair<String, Any?>> =
            arrayOf(
                Pair("policy", request.policy),
                Pair("tool_call_id", request.toolCallId),
                Pair("session_id", request.sessionId),
                Pair("run_id", request.runId),
            )
    }
}
