package unnamed

/**
 * Exposes one IntArrayList, built with argument 0, as a static field.
 */
object ConstantsHolder {
    @JvmField
    val defaultInstance = IntArrayList(0)
}
