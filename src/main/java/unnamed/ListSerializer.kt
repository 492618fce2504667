/*
 * Collection serializer for List values whose descriptor wraps the element descriptor.
 */
package unnamed

class ListSerializer<E> (element: ReadWriteSource<E>) : CollectionSerializer<E, List<E>, ArrayList<E>>(element) {
    override val descriptor: ArrayListDescriptor = ArrayListDescriptor(element.descriptor)
}
