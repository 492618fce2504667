/*
 * A collection descriptor whose serial name reports a Kotlin ArrayList.
 */
package unnamed

class ArrayListTypeToken(elementDescriptor: ElementDescriptor) : CollectionDescriptor(elementDescriptor) {
    override fun serialName(): String? {
        return "kotlin.collections.ArrayList"
    }
}
