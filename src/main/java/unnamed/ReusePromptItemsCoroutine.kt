/*
 * Builds the reuse-prompt list for the image generator. It reloads the last generations into the
 * view model's history and skips entries with blank prompts. It then turns each remaining entry
 * into a ReusePromptItem with a model name, logo, relative time, specs and badge icons, and passes
 * the whole list to onItemsReady.
 */
package unnamed

import android.text.format.DateUtils
import com.daltarel.freepik.R
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the last generations and passes the reusable prompts to [onItemsReady]. */
class ReusePromptItemsCoroutine(
    private val viewModel: ImageGeneratorFragmentViewModel,
    private val onItemsReady: (List<ReusePromptItem>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The view model keeps the full history, including blank prompts, even though only
        // non-blank prompts become items.
        viewModel.history = viewModel.promptMapper.promptRepository.localSource.getLastGenerations()
        val history = viewModel.history
        val models = viewModel.models
        val filtered = ArrayList<ImageGenerationMetadata>()
        for (entry in history) {
            if (!entry.prompt.isBlank()) {
                filtered.add(entry)
            }
        }
        val items = ArrayList<ReusePromptItem>(filtered.size)
        for (metadata in filtered) {
            val model = models.firstOrNull { candidate ->
                candidate.features.any { feature -> feature.key == metadata.mode }
            }
            val feature = model?.features?.firstOrNull { it.key == metadata.mode }
            val modelName = feature?.label?.takeUnless { it.isBlank() }
                ?: metadata.mode.replaceFirstChar { it.uppercase() }
            val modelLogoUrl = model?.logoUrl?.takeUnless { it.isBlank() }
            // A createdAt of 0 or less gives a null timeAgo. Other values are rounded to whole
            // minutes, for example "5 minutes ago".
            val timeAgo = metadata.createdAt.takeIf { it > 0L }?.let {
                DateUtils.getRelativeTimeSpanString(it, System.currentTimeMillis(), 60000L).toString()
            }
            val aspectRatio = metadata.aspectRatio.takeUnless { it.isBlank() }
            val resolution = metadata.resolution?.takeUnless { it.isBlank() }
            // Blank or missing values are dropped, so specs holds zero to two strings.
            val dimensions = listOfNotNull(aspectRatio, resolution)
            // Icons are added in a fixed order: references, then modifiers, then cinematographer.
            val badgeIcons = buildList {
                val references = metadata.references
                if (references != null && !references.isEmpty()) add(R.drawable.ic_image)
                if (!metadata.modifiers.isEmpty()) add(R.drawable.ic_brush)
                if (metadata.cinematographer != null) add(R.drawable.ic_frames)
            }
            items.add(
                ReusePromptItem(
                    id = metadata.id,
                    prompt = metadata.prompt,
                    modelName = modelName,
                    modelLogoUrl = modelLogoUrl,
                    timeAgo = timeAgo,
                    specs = dimensions,
                    badgeIcons = badgeIcons
                )
            )
        }
        onItemsReady(items)
    }
}
