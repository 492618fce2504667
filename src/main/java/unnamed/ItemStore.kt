/*
 * Holds a mutable item list, a replaceable lock object and an optional listener.
 */
package unnamed

class ItemStore<T> {

    val items = ArrayList<T>()

    var lock: Any = Any()

    var listener: ItemStoreListener? = null

}
