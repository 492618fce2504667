/*
 * Mutable state exposed as plain Java fields, starting as false, false, null and null.
 */
package unnamed

class StateHolder2 {
    @JvmField var enabled: Boolean = false
    @JvmField var visible: Boolean = false
    @JvmField var label: String? = null
    @JvmField var handler: AbstractRowEncoder? = null
}
