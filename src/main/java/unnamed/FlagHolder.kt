/*
 * Holds one process-wide mutable Boolean flag, which starts false.
 */
package unnamed

object FlagHolder {
    var flag: Boolean = false
}
