package unnamed

// The constructor argument is ignored; the element always starts at zero.
public class IntRef2(@Suppress("UNUSED_PARAMETER") initial: Int = 0) {
    @JvmField
    public var element: Int = 0

    /**
     * The hash code is printed in hexadecimal, so 255 appears as ff.
     */
    public override fun toString(): String = "IntRef(element = $element)@${hashCode().toString(16)}"
}
