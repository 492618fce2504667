/*
 * Builds the metadata chips for a video creation and hands them to the view model. A title is
 * resolved first, falling back to the creation's name. If viewModel.selectedCreation has tags that
 * are not modifier texts, the chips come from those tags. Otherwise they come from the title,
 * duration, style, camera, fps, and either the height or the model chip. A multishot badge is
 * inserted near the front. The chips are wrapped in one group, or in an empty list when there are
 * none, stored in metadataChips, and publish is called.
 */
package unnamed

import com.daltarel.freepik.R
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel
import java.util.concurrent.CancellationException

class RebuildMetadataChipsCoroutine(
    private val viewModel: CreationVideoDetailFragmentViewModel,
    private val creation: Result2
) {
    suspend operator fun invoke() {
        // Cancellation is rethrown so the coroutine stops; any other failure falls back to the
        // creation's own name.
        val resolvedTitle = try {
            viewModel.repository.resolveTitle(
                videoId = creation.id,
                fallbackName = creation.name
            )
        } catch (e: CancellationException) { throw e 
        } catch (_: Exception) { creation.name }

        val chips = ArrayList<MetadataChip>()
        // With no selected creation no chip is built, and metadataChips ends up empty.
        val detail = viewModel.selectedCreation

        if (detail != null) {
            // Modifier texts are gathered into a set, and tags equal to any of them are dropped,
            // so only the creation's own tags remain.
            val modModifiers = (detail.modifiers.mapNotNull { it.text }).toSet()
            val realTags = detail.tags.filter { !modModifiers.contains(it) }
            val prompt = detail.prompt.takeIf { !it.isBlank() }
            val modelId = detail.model
            if (realTags.isNotEmpty()) {
                // Drops the four marker tags case-insensitively and strips a "resolution:" prefix,
                // e.g. "Resolution:720p" becomes "720p". It then drops tags left empty, such as a
                // bare "resolution:".
                val displayTags = realTags
                    .filter { it.lowercase() !in listOf("smart", "auto-mode", "enhanced", "optimized") }
                    .map { tag ->
                        if (tag.startsWith("resolution:", ignoreCase = true))
                            tag.substringAfter(":", tag)
                        else tag
                    }
                    .filter { it.isNotEmpty() }

                // Only the first chip carries the prompt as its subtitle.
                displayTags.forEachIndexed { index, str ->
                    chips.add(
                        MetadataChip(
                            text = str,
                            type = ChipType.TAG,
                            subtitle = if (index == 0) prompt else null
                        )
                    )
                }
                // For a model where isDraft holds, chips after the first whose text passes isDraft
                // or equals "480p" are merged. The first such chip becomes the model chip, and the
                // rest are removed from the highest index down so earlier indices stay valid. E.g.
                // indices [2, 4] put the model chip at 2 and remove 4; with none found, the model
                // chip is appended.
                if (isDraft(modelId)) {
                    val draftIndices = chips
                        .indices
                        .filter { i -> i > 0 && (isDraft(chips[i].text) || chips[i].text.equals("480p", ignoreCase = true)) }
                    if (draftIndices.isNotEmpty()) {
                        val master = draftIndices.first()
                        chips[master] = viewModel.modelChip()
                        draftIndices.drop(1).reversed().forEach { chips.removeAt(it) }
                    } else {
                        chips.add(viewModel.modelChip())
                    }
                }
            } else {
                // Without usable tags, chips come from the resolved title and the detail's fields,
                // each added only when non-empty or positive.
                if (resolvedTitle.isNotEmpty()) chips.add(MetadataChip(text = resolvedTitle, type = ChipType.TAG, subtitle = prompt))
                if (detail.duration > 0) {
                    chips.add(MetadataChip(text = "${detail.duration.toInt()}s", type = ChipType.TAG))
                }
                if (detail.style.isNotEmpty()) chips.add(MetadataChip(text = detail.style, type = ChipType.TAG))
                if (detail.camera.isNotEmpty()) chips.add(MetadataChip(text = detail.camera, type = ChipType.TAG))
                if (detail.fps > 0) chips.add(MetadataChip(text = "${detail.fps} fps", type = ChipType.TAG))
                // A draft model shows the model chip in place of the height chip.
                if (isDraft(modelId)) {
                    chips.add(viewModel.modelChip())
                } else {
                    if (detail.height > 0) chips.add(MetadataChip(text = "${detail.height}p", type = ChipType.TAG))
                }
            }
            if (detail.isMultishot) {
                // The badge goes in the second slot when there are at least two chips, otherwise
                // at the end: with zero chips it is the only one, and with one chip it follows it.
                val multiShotIndex = if (chips.size > 1) 1 else chips.size
                chips.add(
                    multiShotIndex,
                    MetadataChip(
                        text = viewModel.context.bundlePart(R.string.multishot_badge),
                        type = ChipType.TAG,
                        iconRes = R.drawable.ic_multishot
                    )
                )
            }
        }

        // All chips form a single group; an empty list clears the chips, and publish is called in
        // either case.
        viewModel.metadataChips = if (chips.isNotEmpty()) listOf(MetadataChipGroup(chips, true)) else emptyList()
        viewModel.publish()
    }
}
