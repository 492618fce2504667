/*
 * Holds one shared SwitchableProvider, built when the object is first accessed.
 */
package unnamed

object SharedInstances {
    val sharedInstance = SwitchableProvider(MigrationValueProvider(2), 0)
}
