/*
 * Holds a fixed set of four attribute key strings.
 */
package unnamed

object CinematicAttributes {

    val attributes = setOf(
        "shotType", "filmStock", "movieLook", "cinematicLighting"
    )
}
