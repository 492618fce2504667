/*
 * Holds one shared SwitchableProvider, built once when the object is first used.
 */
package unnamed

object AnimationDefaults {
    @JvmField
    val defaultSpec: SwitchableProvider = SwitchableProvider(
        MigrationValueProvider(10.toByte()),
        0.toByte()
    )
}
