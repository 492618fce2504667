/*
 * Builds one EditRequestItem from the current GenerationState and sends it through the session
 * store. On success it registers a PendingGeneration with the tracker held in sender. A failure
 * from either step comes back as Outcome.Failure. The created request is returned only after both
 * steps succeed.
 */
package unnamed

import android.net.Uri

class ImageEditRequestSender(
    sender: VariantBox,
    requestIdProvider: RequestIdProvider,
    sessionStore: EditChatRepository,
) {
    private val sender = sender
    private val sessionStore = sessionStore


    suspend fun sendPrompt(
        state: GenerationState,
        isRetry: Boolean?,
        promptMode: PromptModeSubmission,
        promptOverride: String?,
    ): Outcome<RequestError, EditRequest> {
        val activeSessionId = state.session?.id
        // A new id on every call, so a retry also gets a fresh transaction id.
        val transactionId = RequestIdProvider.newRequestId()
        val slots = state.creation
        val editedPrompt = state.editedPrompt
        val optionFlag = state.optionFlag
        val tags = state.tags
        val model = state.config.model
        // Prefer the model's API name unless it is blank
        val modelId = if (model != null) {
            model.apiName?.takeUnless { it.isBlank() } ?: model.id
        } else {
            null
        }
        val references = slots.references
        // A non-empty edited prompt takes precedence over the slot text.
        val effectivePromptNow = if (editedPrompt.isNullOrEmpty()) slots.prompt.text else editedPrompt
        val effectivePrompt = promptOverride ?: slots.defaultPrompt
        val trimSlotsForRequest = PromptPartMapper.toRequestParts(slots.parts)
        val requestedMode = if (promptMode.isSet) promptMode.mode else null
        // && binds tighter than ||, so this reads as (isSet && mode == AUTO) || isAuto.
        val forcePlugin1Mode = promptMode.isSet && promptMode.mode == PromptMode.AUTO || promptMode.isAuto

        val sourceIsPresent = references.image?.source?.uri != null

        val characterImgs = references.assets?.characters ?: emptyList()
        val productsImgs = references.assets?.products ?: emptyList()


        // Mentions are built only for models in MentionModels.ids when a source image is present.
        // Keys count from 1, so two characters give "character-1" and "character-2". An empty map
        // becomes null.
        val mentions = if (modelId in MentionModels.ids && sourceIsPresent) {
            buildMap<String, String> {
                characterImgs.forEachIndexed { idx, img ->
                    put("character-${idx + 1}", img.id.toString())
                }
                productsImgs.forEachIndexed { idx, img ->
                    put("product-${idx + 1}", img.id.toString())
                }
            }.takeIf { it.isNotEmpty() }
        } else {
            null
        }


        val requestItem = EditRequestItem(
            slots.id, slots.modeCode, effectivePromptNow, slots.count, slots.aspectRatio.id,
            slots.resolution.id, references.image, references.assets, slots.style, slots.color,
            slots.lighting, modelId, effectivePrompt, slots.sourceId,
            parentId = slots.parentId,
            optionFlag = optionFlag,
            tags = tags,
            source = slots.source,
            parts = trimSlotsForRequest,
            mentions = mentions,
            promptMode = requestedMode,
            autoMode = forcePlugin1Mode,
        )
        val request = EditRequest(listOf(requestItem), true, transactionId, "")
        // A send failure returns early, so nothing is tracked.
        val created = when (val result = sessionStore.sendRequest(request, activeSessionId, isRetry)) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> return result
        }

        val creation = state.creation
        // The source image is preferred; otherwise the first asset image is used.
        val imageUri: Uri? = creation.references.image?.source?.uri
            ?: creation.references.assets?.images?.firstOrNull()?.sourceUri
        val items = created.items
        val firstItemId = items.firstOrNull()?.id?.toString() ?: ""
        var title = creation.prompt.text
        // A blank prompt takes its title from the first non-blank part, or "" if there is none.
        if (title.isBlank()) {
            title = creation.parts.firstOrNull { !it.text.isBlank() }?.text ?: ""
        }
        // Example: an item estimate of 0 with a model estimate of 45 gives 45.
        val itemDuration = items.firstOrNull()?.estimatedSeconds
        val modelDuration = state.config.model?.estimatedSeconds
        // Falls back to two minutes when neither the item nor the model gives a positive estimate
        val estimatedSeconds = itemDuration?.takeIf { it > 0L }
            ?: modelDuration?.takeIf { it > 0 }?.toLong()
            ?: 120L
        // Falls back to 0 when the response has no items.
        val createdAt = items.firstOrNull()?.createdAt ?: 0L
        val pending = PendingGeneration(firstItemId, title, imageUri, createdAt, estimatedSeconds, null, 66)
        // sender.value must be a PendingGenerationTracker, or this cast throws.
        val error = (sender.value as PendingGenerationTracker).track(pending)
        // A tracking error fails the call even though the request was already sent.
        if (error != null) {
            return Outcome.Failure(error)
        }
        return Outcome.Success(created)
    }
}
