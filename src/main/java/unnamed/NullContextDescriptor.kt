/*
 * Implements kotlinx.serialization's SerialDescriptor for a context descriptor whose class and
 * original are both null. Only toString, isInline and isNullable return normally, so code may log
 * or check this descriptor but must not walk its structure, compare it with another instance or
 * hash it.
 */
package unnamed

/**
 * Descriptor with no class behind it: most members throw NullPointerException, while isInline and
 * isNullable return constants.
 */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
class NullContextDescriptor : kotlinx.serialization.descriptors.SerialDescriptor {
    override val kind: kotlinx.serialization.descriptors.SerialKind get() {
        throw NullPointerException()
    }

    override val elementsCount: Int get() {
        throw NullPointerException()
    }

    override val isInline: Boolean get() {
        return false
    }

    override val serialName: String get() {
        // No class stands behind this descriptor, so there is no name to give.
        throw NullPointerException()
    }

    /**
     * Comparing with another NullContextDescriptor throws instead of returning true; any other
     * object, including null, yields false.
     */
    override fun equals(other: Any?): Boolean {
        if ((other as? NullContextDescriptor) != null) {
            throw NullPointerException()
        }
        return false
    }

    override fun getElementName(index: Int): String {
        throw NullPointerException()
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        throw NullPointerException()
    }

    override val annotations: List<Annotation> get() {
        throw NullPointerException()
    }

    override fun getElementDescriptor(index: Int): kotlinx.serialization.descriptors.SerialDescriptor {
        throw NullPointerException()
    }

    /**
     * Because this throws, an instance cannot be used as a key in hash-based collections or sets.
     */
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        // Both placeholders interpolate a literal null, so this always prints
        // ContextDescriptor(kClass: null, original: null).
        return "ContextDescriptor(kClass: ${null}, original: ${null})"
    }

    override val isNullable: Boolean get() {
        return false
    }

    override fun getElementIndex(name: String): Int {
        throw NullPointerException()
    }

    override fun isElementOptional(index: Int): Boolean {
        throw NullPointerException()
    }
}
