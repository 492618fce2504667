package unnamed

/**
 * What goes behind the cut-out subject when the background is removed: nothing (transparent), a
 * solid color, or a two-color gradient (a pair from ColorPalettes.palettes, start then end).
 */
sealed class BackgroundFill {
    data object None : BackgroundFill()

    data class Solid(val color: Int) : BackgroundFill()

    data class Gradient(val gradient: Pair<Int, Int>) : BackgroundFill()
}
