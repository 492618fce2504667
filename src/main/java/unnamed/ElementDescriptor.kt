package unnamed

import kotlinx.serialization.descriptors.SerialKind

/**
 * Describes an element: its name, kind, children and their annotations.
 */
public interface ElementDescriptor {
  /**
   * The name of the element described by this descriptor.
   */
  public val name: String

  /**
   * A read-only list of annotations associated with this element; empty by default.
   */
  public val annotations: List<Annotation>
    get() = emptyList()

  /**
   * A number of children elements for this descriptor.
   */
  public val arity: Int

  /**
   * Whether this descriptor represents a nullable type; `false` by default.
   */
  public val isNullable: Boolean
    get() = false

  /**
   * Whether this descriptor describes an inline element; `false` by default.
   */
  public val isInline: Boolean
    get() = false

  /**
   * The kind of the element described by this descriptor.
   */
  public val typeInfo: SerialKind

  /**
   * Returns the element name for given [index].
   */
  public fun getNameAt(index: Int): String

  /**
   * Returns the index of the element by given [name].
   */
  public fun indexOf(name: String): Int

  /**
   * Returns a list of annotations for element with given [index].
   */
  public fun getAnnotationsAt(index: Int): List<Annotation>

  /**
   * Returns a child element by given [index].
   */
  public fun getElementAt(index: Int): ElementDescriptor

  /**
   * Returns the flag of the element at given [index].
   */
  public fun isNullableAt(index: Int): Boolean
}
