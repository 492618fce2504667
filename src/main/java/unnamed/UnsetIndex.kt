/*
 * Index subtype; its shared UNSET instance holds -1 for no index.
 */
package unnamed

class UnsetIndex(index: Int): AbstractIndex<Any>(index)  {
    companion object
    {
        @JvmField
        val UNSET = UnsetIndex(-1)
    }
}
