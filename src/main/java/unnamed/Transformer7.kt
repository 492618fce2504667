package unnamed

/**
 * Two operations on TransformTarget: combine builds one from a target and a TransformInput, and
 * transform builds one from a target alone.
 */
interface Transformer7 {
    fun combine(value: TransformTarget, input: TransformInput): TransformTarget

    fun transform(value: TransformTarget): TransformTarget
}
