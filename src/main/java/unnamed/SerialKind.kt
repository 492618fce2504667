package unnamed

/**
 * The kind of a serial descriptor: the shape its encoded form takes. ENUM and CONTEXTUAL are
 * kinds of their own; the structured kinds (SealedVariant) extend this class.
 */
abstract class SerialKind {
    object ENUM : SerialKind()

    object CONTEXTUAL : SerialKind()

    override fun toString(): String = javaClass.simpleName
}
