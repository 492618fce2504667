/*
 * Shared token holders: a spacing state started at 0 and two palettes.
 */
package unnamed

object AppTokens {
    val defaultSpacing = createIntState(0)
    val primaryPalette = createLongState()
    val secondaryPalette = createLongState()
}
