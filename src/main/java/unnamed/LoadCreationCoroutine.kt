/*
 * Translates a creation's prompt, falling back to the original text on failure, builds outlined
 * badges for references, the translated prompt, style name and weighted aesthetics, and publishes
 * them as one text-only chip group in the view model state.
 */
package unnamed

import com.daltarel.freepik.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun ImageDetailViewModel.loadCreationDetails(view: CreationView) {
    val translated = try {
        translator.translate(view.prompt)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        view.prompt
    }
    val badges = buildList {
        // With no creation loaded no badges are added, so the prompt chips are cleared even when a
        // translation exists.
        creation?.let { creation ->
            if (creation.references.isNotEmpty()) {
                val count = creation.references.size
                val text = resourceProvider.getQuantityString(arrayOf<Any>(count), R.plurals.references_count, count)
                add(
                    DetailBadge(
                        text = text,
                        references = creation.references,
                        style = BadgeStyle.OUTLINED_WHITE
                    )
                )
            }
            if (translated.isNotEmpty()) {
                add(DetailBadge(text = translated, style = BadgeStyle.OUTLINED))
            }
            if (creation.styleName.isNotEmpty()) {
                add(DetailBadge(text = creation.styleName, style = BadgeStyle.OUTLINED))
            }
            creation.aesthetics.forEach { aesthetic ->
                val name = aesthetic.name
                val value = aesthetic.weight

                if (name != null && name.isNotEmpty() && value != null && value > 0f) {
                    // Weights are fractions truncated to whole percents: 0.456 gives 45, shown as
                    // "name:45%".
                    val percent = (value * 100).toInt()

                    add(DetailBadge(text = "${aesthetic.name}:$percent%", style = BadgeStyle.OUTLINED))
                }
            }
        }
    }

    val chips = if (badges.isNotEmpty()) {
        listOf(ChipResult(badges, isTextOnly = true))
    } else {
        emptyList()
    }
    mutableState.update { it.copy(prompt = chips) }
}
