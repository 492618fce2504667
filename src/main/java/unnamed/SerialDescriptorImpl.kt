/*
 * Describes a serializable type's elements: its serial name, the element count, and each element's
 * name, optional flag and annotations. Callers fill it with one addElement call per element, in
 * index order. The name-to-index map is built only when the last slot is filled, so
 * getElementIndex returns -3 for every name until then. Element descriptors and type-parameter
 * descriptors are read lazily from kind. Equality compares the serial name, the type-parameter
 * descriptors, the count, and each element's serial name and type info, and the hash is cached
 * from the type parameters.
 */
package unnamed

import java.lang.annotation.Annotation

open class SerialDescriptorImpl(
    final override val serialName: String,
    val kind: ElementSerializerSource<*>,
    final override val elementsCount: Int
) : ElementDescriptor, StringSetProvider {

    /**
     * Index of the most recently filled slot; -1 means no element has been added yet.
     */
    var lastIndex = -1

    final override fun isOptional() = false
    override val typeInfo: SystemEnum
        get() = SealedVariant.VariantA

    /**
     * Any slot that addElement never reaches keeps this placeholder name.
     */
    val elementNames: Array<String> = Array(elementsCount) { "[UNINITIALIZED]" }

    val elementAnnotations: Array<List<Annotation>?> = arrayOfNulls(elementsCount)

    val elementOptional = BooleanArray(elementsCount)

    var indexByName = mapOf<String, Int>()

    val childDescriptors: Lazy<Array<ReadWriteSource>> =
        lazy(LazyThreadSafetyMode.PUBLICATION) {
            kind.childSerializers()
        }

    val typeParameterDescriptors: Lazy<Array<ElementDescriptor>> =
        lazy(LazyThreadSafetyMode.PUBLICATION) {
            kind.typeParametersSerializers().map { it.descriptor }.toTypedArray()
        }

    val hashCodeValue: Lazy<Int> =
        lazy(LazyThreadSafetyMode.PUBLICATION) {
            hashCodeImpl(typeParameterDescriptors.value)
        }

    final override fun getAnnotations(): List<Annotation> = emptyList()

    final override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index].orEmpty()

    final override val names: Set<String>
        get() = indexByName.keys

    override fun getElementDescriptor(index: Int): ElementDescriptor = childDescriptors.value[index].descriptor

    final override fun getElementIndex(name: String): Int = indexByName[name] ?: -3

    final override fun getElementName(index: Int): String = elementNames[index]

    override fun isInline() = false

    final override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    fun addElement(name: String, isOptional: Boolean) {
        // At most elementsCount calls are allowed, because one more call would index past the
        // arrays and throw.
        lastIndex++
        elementNames[lastIndex] = name
        elementOptional[lastIndex] = isOptional
        elementAnnotations[lastIndex] = null
        // With elementsCount 3, the map is built on the third call, when lastIndex reaches 2. If
        // two elements share a name, the later index wins.
        if (lastIndex == elementsCount - 1) {
            indexByName = HashMap<String, Int>().apply {
                for (i in elementNames.indices) {
                    put(elementNames[i], i)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SerialDescriptorImpl &&
            serialName == other.serialName &&
            typeParameterDescriptors.value.contentEquals(other.typeParameterDescriptors.value) &&
            elementsCount == other.elementsCount &&
            (0 until elementsCount).all { getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName && getElementDescriptor(it).typeInfo == other.getElementDescriptor(it).typeInfo }
    }

    override fun hashCode(): Int = hashCodeValue.value

    override fun toString(): String = PrioritizedLoroHeads.toStringImpl(this)
}
