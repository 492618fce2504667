package unnamed

/**
 * Represents a collection of related icons grouped into categories.
 *
 * @property style Icons representing stylistic aspects.
 * @property visualConcept Icons categorized under visual components.
 * @property variants Icons representing alternative variants of a concept.
 */
data class IconsRelated(
    val style: List<IconItemWrapper>,
    val visualConcept: List<IconItemWrapper>,
    val variants: List<IconItemWrapper>
)
