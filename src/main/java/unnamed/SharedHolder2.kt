/*
 * A single shared SwitchableProvider, created once when the object is first accessed.
 */
package unnamed

internal object SharedHolder2 {
    val sharedInstance: SwitchableProvider = SwitchableProvider(MigrationValueProvider(13), 1)
}
