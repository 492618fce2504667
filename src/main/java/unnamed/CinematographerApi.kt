/*
 * Declares the calls to an image generation backend: catalog lookups for models, styles, presets
 * and settings, status and task polling, limits, credits, history paging, event reporting, and
 * three ways to generate or edit images. Every suspending call returns an untyped Any?, so callers
 * must check the concrete type of each result before using it. The generation calls take long
 * lists of nullable parameters, and a null there has whatever meaning the implementation gives it.
 * clear is the only member that does not suspend.
 */
package unnamed

import com.daltarel.freepik.features.tti.framework.remote.model.CinematographerRequestScheme

public interface CinematographerApi {
    /**
     * Not suspending, so it can be called from outside a coroutine.
     */
    public fun clear()

    /**
     * The result carries no declared shape, so it must be type-checked before use.
     */
    public suspend fun getModels(): Any?

    public suspend fun getStyles(): Any?

    public suspend fun getDetail(id: String, type: String): Any?

    public suspend fun getStatus(id: String): Any?

    public suspend fun getLimits(forceRefresh: Boolean): Any?

    public suspend fun getPresets(): Any?

    public suspend fun sendEvent(name: String, properties: Map<*, *>): Any?

    public suspend fun getCredits(): Any?

    public suspend fun generateImage(
        prompt: String?,
        modelId: String?,
        mode: String?,
        aspectRatio: String?,
        width: Int,
        height: Int,
        styleId: String?,
        count: Int,
        colorId: String?,
        enhancePrompt: Boolean?,
        lightingId: String?,
        autoMode: Boolean?,
        isPrivate: Boolean,
        seed: Int,
        strength: Int,
        references: List<*>?,
        styleReferences: List<*>?,
        framingId: String?,
        cameraId: String?,
        resolution: String?,
        upscale: Boolean?,
        characterId: String?,
        cinematographer: CinematographerRequestScheme?,
        steps: Int?,
        tags: List<*>?,
        options: GenerationOptions?,
        sourceId: String?,
        editId: String?
    ): Any?

    public suspend fun getImage(id: String): Any?

    public suspend fun getTask(id: String): Any?

    public suspend fun getSettings(): Any?

    public suspend fun editImage(
        id: String?,
        count: Int,
        prompt: String?,
        modelId: String?,
        references: List<*>?,
        enhancePrompt: Boolean?,
        styleId: String?
    ): Any?

    public suspend fun getHistory(): Any?

    public suspend fun getFiltered(filter: HistoryFilter): Any?

    public suspend fun getPage(page: Int): Any?

    public suspend fun getRecent(page: Int): Any?

    public suspend fun generateWithReferences(
        prompt: String?,
        modelId: String?,
        count: Int,
        isPrivate: Boolean,
        references: List<*>?,
        styleReferences: List<*>?,
        aspectRatio: String?,
        enhancePrompt: Boolean?,
        styleId: String?,
        seed: Int?,
        tags: List<*>?,
        resolution: String?,
        mode: String?
    ): Any?
}
