package unnamed

/**
 * The cinematographer parameters a workflow input can be bound to: each section key (the key
 * CinematographerSections gives its options under) with the node field name it is also known by.
 */
object ParamKeys {
    private val keysByField = mapOf(
        "cinematicCamera" to "camera",
        "cinematicLensBrand" to "lensBrand",
        "cinematicFocalLength" to "focalLength",
        "cinematicAperture" to "aperture",
    )

    /** The section key of [field] (given as the key itself or as its node field name), or null. */
    fun resolve(field: String): String? = field.takeIf { it in keysByField.values } ?: keysByField[field]
}
