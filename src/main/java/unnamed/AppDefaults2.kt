/*
 * Keeps one shared reference to ModelOption.DEFAULT as the default configuration.
 */
package unnamed

object AppDefaults2 {

    val DEFAULT_CONFIG = ModelOption.DEFAULT
}
