/*
 * Holds one nullable HolderState in a public JVM field, initially null.
 */
package unnamed

class ValueHolder5 {
    @JvmField
    var state: HolderState? = null
}
