package unnamed

/**
 * UI model holding the related icons grouped by style, visual concept and variants.
 */
data class IconsRelatedView(
    val style: ArrayList<*>,
    val visualConcept: ArrayList<*>,
    val variants: ArrayList<*>
)
