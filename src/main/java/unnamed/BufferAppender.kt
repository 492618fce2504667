/*
 * A one-argument function that appends every element of the given ArrayList to the held
 * CollectionHolder's items and returns that same collection.
 */
package unnamed

import java.util.AbstractCollection
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class BufferAppender(@JvmField val thisApply: CollectionHolder) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any argument that is not an ArrayList fails here with a ClassCastException.
        val list = p1 as ArrayList<*>
        val items: AbstractCollection<Any?> = thisApply.items
        items.addAll(list)
        return items
    }
}
