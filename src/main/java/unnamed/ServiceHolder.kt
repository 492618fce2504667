/*
 * Holds one mutable, initially null HeldService reference shared across the process, exposed to
 * Java as a plain field.
 */
package unnamed

object ServiceHolder {
    @JvmField
    var instance: HeldService? = null
}
