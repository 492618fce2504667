/*
 * Carries a Uuid through Java serialization as two longs. Deserialization calls the no-argument
 * constructor, then readExternal fills both halves, and readResolve replaces this holder with a
 * Uuid built from them. When both halves are zero, it returns the shared Uuid.NIL instead.
 */
package unnamed

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

class SerializedUuid(
    private var mostSignificantBits: Long,
    private var leastSignificantBits: Long
) : Externalizable {
    private fun readResolve(): Any =
        if (mostSignificantBits == 0L && leastSignificantBits == 0L) Uuid.NIL
        else Uuid(mostSignificantBits, leastSignificantBits)

    override fun writeExternal(outObject: ObjectOutput) {
        // The write order here must match the read order in readExternal, most significant half
        // first.
        outObject.writeLong(mostSignificantBits)
        outObject.writeLong(leastSignificantBits)
    }

    override fun readExternal(inAlt: ObjectInput) {
        mostSignificantBits = inAlt.readLong()
        leastSignificantBits = inAlt.readLong()
    }

    /**
     * Externalizable needs a public no-argument constructor to create the holder; readExternal
     * then overwrites these zeros.
     */
    constructor() : this(0L, 0L)

    private companion object {
        const val serialVersionUID: Long = 0L
    }
}
