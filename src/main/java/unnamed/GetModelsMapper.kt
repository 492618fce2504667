/*
 * Fetches the music features for the repository's language and turns each enabled scheme with a
 * non-blank id and name into a ModelItem, ordered by metadata order. Before sorting, the Lyria Pro
 * entry is removed and attached to the Lyria entry as its long duration option.
 */
package unnamed

import com.daltarel.freepik.features.musicGenerator.framework.remote.model.MusicModelScheme

class GetModelsMapper(
    private val repository: MusicGenerationRepository
) {

    /**
     * Schemes from every map value are flattened into one list. Models with no metadata order get
     * Int.MAX_VALUE and sort last, and because sortedWith is stable, ties keep their fetch order.
     */
    suspend operator fun invoke(): List<ModelItem> =
        repository.api.getMusicFeatures(repository.dispatcher.language)
            .values
            .flatten()
            .mapNotNull(::mapSchemeToModelItem)
            .toMutableList()
            .let { models ->
                models.togetherLyriaModels()
            }
            .sortedWith(compareBy<ModelItem> { it.order })

    private fun mapSchemeToModelItem(scheme: MusicModelScheme): ModelItem? {
        // Disabled or tool-disabled schemes are dropped; a null flag counts as enabled.
        if (scheme.disabled == true || scheme.disabledTool == true) return null

        val modelId = scheme.id?.takeIf(String::isNotBlank) ?: return null
        val modelName = scheme.name?.takeIf(String::isNotBlank) ?: return null

        // Missing fields fall back to fixed defaults, for example duration 30, max prompt length
        // 2000, base cost 5 and max images 10.
        return ModelItem(
            id = modelId,
            api = scheme.api ?: "",
            name = modelName,
            order = scheme.metadata?.order ?: Int.MAX_VALUE,
            availableDurations = scheme.capabilities?.availableDurations ?: emptyList(),
            duration = scheme.defaultSettings?.duration ?: 30,
            customDuration = scheme.capabilities?.customDuration ?: false,
            instrumentalMode = scheme.capabilities?.instrumentalMode ?: false,
            imageInput = scheme.capabilities?.imageInput ?: false,
            maxPromptLength = scheme.limits?.maxPromptLength ?: 2_000,
            baseCost = scheme.baseCost ?: 5,
            billingMode = ModelItem.BillingMode.fromApiValue(scheme.billingType),
            unlimited = scheme.isUnlimited ?: false,
            beta = scheme.metadata?.beta ?: false,
            newInCatalog = scheme.metadata?.new ?: false,
            containsLyrics = MusicModelIds.LYRIA_WITH_LYRICS_CONTENT.contains(modelId),
            durationModeOptions = emptyList(),
            maxImages = scheme.capabilities?.maxImages ?: 10
        )
    }

    // Folds the Lyria Pro model into the Lyria model as its long duration option
    private fun MutableList<ModelItem>.togetherLyriaModels(): List<ModelItem> {
        val long  = find { it.id == MODEL_ID_LYRIA_PRO }

        // Unless both a Pro model and a plain Lyria model are present, the list is returned
        // unchanged, including any lone Pro entry.
        if (long == null || isEmpty() || none { it.id == MODEL_ID_LYRIA }) return this

        val others = filter { it.id != MODEL_ID_LYRIA_PRO }

        return others.map { model ->
            when (model.id) {
                // The Lyria item gets a short option priced from itself and a long option carrying
                // the Pro model's id, cost and billing mode.
                MODEL_ID_LYRIA -> model.copy(
                    durationModeOptions = listOf(
                        MusicDurationModeOption(
                            durationMode = DurationMode.SHORT,
                            modelId = model.id,
                            baseCost = model.baseCost,
                            billingMode = model.billingMode
                        ),
                        MusicDurationModeOption(
                            durationMode = DurationMode.LONG,
                            modelId = long.id,
                            baseCost = long.baseCost,
                            billingMode = long.billingMode
                        )
                    )
                )

                else -> model
            }
        }
    }

    private companion object {
        const val MODEL_ID_LYRIA = "google-lyria-3"
        const val MODEL_ID_LYRIA_PRO = "google-lyria-3-pro"
    }
}
