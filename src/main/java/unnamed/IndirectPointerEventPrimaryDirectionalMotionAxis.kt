/*
 * Wraps an Int axis value in an inline class with a labeled toString.
 */
package unnamed

@kotlin.jvm.JvmInline
public value class IndirectPointerEventPrimaryDirectionalMotionAxis constructor(
    public val value: Int
) {
    override fun toString(): String {
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=$value)"
    }
}
