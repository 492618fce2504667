/*
 * Settings compared by value, made of two ints and a u04. The a method ignores its converter and
 * builds an rw8 from the same three fields.
 */
package unnamed

class q0d<T>(
    @JvmField val a: Int = 300,
    @JvmField val b: Int = 0,
    @JvmField val c: u04 = v04.a
) : wz3<T> {
    override fun equals(other: Any?): Boolean {
        if (other is q0d<*>) {
            if (other.a == a && other.b == b && other.c == c) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val i = a * 31
        // For example, a=300 and b=0 give (c.hashCode() + 9300) * 31.
        return (c.hashCode() + i) * 31 + b
    }

    override fun a(converter: x0d): iid = rw8(
        a,
        b,
        c
    )
}
