package unnamed

/**
 * The table of a LUT: a cube of [size] steps per channel over the domain [domainMin]..[domainMax],
 * its entries as RGBA values.
 */
data class LutData(
    val size: Int,
    val domainMin: List<Float>,
    val domainMax: List<Float>,
    val rgba: List<Int>,
)
