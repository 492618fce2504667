/*
 * Keeps the suspended state of reader.readObject, and completes into a RecursiveScopeContinuation.
 * When resumed, invokeSuspend stores the outcome, sets the sign bit of label and calls readObject
 * again with null and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "kotlinx.serialization.json.internal.JsonTreeReader", f = "JsonTreeReader.kt", l = [24], m = "readObject")
class ReadObjectContinuation(private val reader: JsonTreeReader, completion: RecursiveScopeContinuation) : ContinuationImpl(completion) {
    @JvmField internal var label: Int = 0
    /**
     * L0 through I1 are never written in this class. They stay at null or 0 unless code in the
     * module sets them.
     */
    @JvmField internal var L0: Any? = null
    @JvmField internal var L1: Any? = null
    @JvmField internal var L2: Any? = null
    @JvmField internal var L3: Any? = null
    @JvmField internal var B0: Byte = 0
    @JvmField internal var I0: Int = 0
    @JvmField internal var I1: Int = 0
    @JvmField internal var result: Any? = null

    override fun invokeSuspend(param0: Result<Any?>): Any? {
        this.result = param0
        label = label or Int.MIN_VALUE
        return reader.readObject(null, this)
    }
}
