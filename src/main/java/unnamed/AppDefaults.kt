package unnamed

/** Shared default [ItemBinding] instance. */
object AppDefaults {
    /**
     * One instance built with 3 that every caller shares.
     */
    @JvmField
    val defaultConfig: ItemBinding = ItemBinding(3)
}
