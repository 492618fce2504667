/*
 * Asks the prompt-chat endpoint to rewrite a video prompt and reads the answer from the
 * assistant's tool calls. The request carries one user message with the images attached, along
 * with the current prompt, video parameters and language. The function returns the first trimmed,
 * non-blank prompt argument of an update_prompt call. If no call supplies one, it throws.
 */
package unnamed

import com.daltarel.freepik.features.videoGenerator.framework.remote.model.PromptChatAttachmentScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.PromptChatExtraParamsScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.PromptChatMessageScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.PromptChatRequestScheme
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.PromptChatVideoParamsScheme
import com.squareup.moshi.Moshi

suspend fun VideoGenerationApiDataSource.enhancePrompt(
    images: List<String>,
    prompt: String,
    api: String,
    model: String,
    mode: String,
    duration: Int,
    language: String,
): String {
    val messages = listOf(
        PromptChatMessageScheme(
            role = "user",
            content = "Enhance prompt",
            attachments = images.mapIndexed { index, image ->
                PromptChatAttachmentScheme(
                    path = image,
                    mimeType = "image/jpeg",
                    name = "Image ${index + 1}",
                )
            }.ifEmpty { null },
        ),
    )
    val params = PromptChatVideoParamsScheme(
        api = api,
        model = model,
        mode = mode,
        duration = duration,
    )
    // this.api is the data source's client, not the api string parameter, which only goes into the
    // video params.
    val response = this.api.promptChat(
        PromptChatRequestScheme(
            messages = messages,
            currentPrompt = prompt,
            type = "video",
            extraParams = PromptChatExtraParamsScheme(video = params),
            language = language,
        ),
    )
    val json = Moshi.Builder().build().adapter(Map::class.java)
    response.toolCalls.orEmpty().forEach { call ->
        val function = call.function ?: return@forEach
        if (function.name != "update_prompt") return@forEach
        val arguments = function.arguments
            ?.let { runCatching { json.fromJson(it) }.getOrNull() as? Map<*, *> }
        val promptText = arguments?.get("prompt") as? String
        promptText?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
    }
    throw IllegalStateException("No enhanced prompt returned by assistant")
}
