/*
 * Describes a list of elements under the kotlin.collections.ArrayList serial name.
 */
package unnamed

internal class ArrayListDescriptor(elementDescriptor: ElementDescriptor) :
  ListDescriptorBase(elementDescriptor) {
  override val serialName: String
    get() = "kotlin.collections.ArrayList"
}
