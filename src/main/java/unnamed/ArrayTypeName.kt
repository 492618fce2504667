/*
 * Names an element-list descriptor by appending "Array" to its element descriptor's name.
 */
package unnamed

class ArrayTypeName(elementDescriptor: ElementDescriptor) :
    ElementListDescriptor(elementDescriptor) {

    val arrayName = "${elementDescriptor.name}Array"

    override val name: String
        get() = arrayName
}
