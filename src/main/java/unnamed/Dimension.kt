package unnamed

// Size along one axis: a positive pixel count or undefined.
sealed class Dimension {
    data object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
    data class Pixels(val pixels: Int) : Dimension() {
        /**
         * Zero or negative sizes throw here; use Undefined instead.
         */
        init { require(pixels > 0) { "px must be > 0." } }

        override fun toString() = pixels.toString()
    }
}
