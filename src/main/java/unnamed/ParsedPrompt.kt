/*
 * Holds a prompt and its option groups. It builds the final prompt by replacing each group's raw
 * match with the chosen labels, and records where each replacement landed as a TemplateOptionSpan.
 */
package unnamed

import java.util.ArrayList

/**
 * Resultado del parsing del prompt.
 */
data class ParsedPrompt(
    val originalPrompt: String,
    val optionGroups: ArrayList<PromptOptionGroup>
) {
    /**
     * Construye el prompt final reemplazando las opciones seleccionadas.
     *
     * @param selections Mapa de índice de grupo a selección
     * @return Prompt con las opciones seleccionadas
     */
    fun buildPrompt(selections: Map<Int, PromptOptionSelection>): BuiltPrompt {
        if (optionGroups.isEmpty()) {
            return BuiltPrompt(originalPrompt, emptyList())
        }

        // Groups are replaced from left to right, so the running offset can shift each later start
        // index by the length change of the earlier replacements.
        val sortedGroups = optionGroups.sortedBy { it.startIndex }

        val spans = mutableListOf<TemplateOptionSpan>()
        var result = StringBuilder(originalPrompt)
        var offset = 0

        sortedGroups.forEach { group ->
            val selection = selections[group.index]
            // A group with no entry in selections falls back to its default selectedIndex, and its
            // custom text is then empty.
            val selectedIndices = selection?.selectedIndices ?: setOf(group.selectedIndex)

            val customText = selection?.customText ?: ""
            val labels = mutableListOf<String>()
            // Indices are sorted so that labels follow option order. Indices out of range are
            // dropped by getOrNull.
            selectedIndices.sorted().forEach { idx ->
                val option = group.options.getOrNull(idx)
                if (option != null) {
                    labels.add(option)
                }
            }
            val customTokens = customText.split(",")
                .map { it.trim() }
                .filter { it.isNotBlank() }
            // Selected options first, then custom tokens, without duplicates
            val allLabels = buildSet {
                addAll(labels)
                addAll(customTokens)
            }

            // If no label is left, the default option is used. When the default is out of range,
            // the first option is used instead; first() throws on a group with no options.
            val replacement = when {
                allLabels.isNotEmpty() -> allLabels.joinToString(", ")
                group.selectedIndex in group.options.indices -> group.options[group.selectedIndex]
                else -> group.options.first()
            }

            val finalIndices = if (selectedIndices.isEmpty() && customTokens.isEmpty()) {
                setOf(group.selectedIndex)
            } else {
                selectedIndices
            }
            val start = group.startIndex + offset
            val end = start + group.rawMatch.length
            result.replace(start, end, replacement)

            val span = TemplateOptionSpan(
                groupIndex = group.index,
                start = start,
                end = start + replacement.length,
                selectedText = replacement,
                options = group.options,
                selectedIndices = finalIndices.toMutableSet(),
                customText = customText
            )
            spans += span

            // Example: a group at 10 whose 7-char raw match is replaced by "red, blue" (9 chars)
            // moves every later group right by 2.
            offset += replacement.length - group.rawMatch.length
        }

        return BuiltPrompt(result.toString(), spans)
    }

    /** The final prompt text and the span of each replaced option group in it. */
    data class BuiltPrompt(val prompt: String, val spans: List<TemplateOptionSpan>)
}
