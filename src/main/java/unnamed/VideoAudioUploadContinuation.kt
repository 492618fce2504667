/*
 * Holds resume state for uploadAudioReference, with room for five saved objects and one int. On
 * resumption it stores the value, sets the sign bit of label while keeping its low bits, and calls
 * the upload again with null, null, 0 and itself.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class VideoAudioUploadContinuation(
    private val owner: VideoGenerationApiDataSource,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var savedArg0: Any? = null
    var savedArg1: Any? = null
    var savedArg2: Any? = null
    var savedArg3: Any? = null
    var savedArg4: Any? = null
    var savedInt: Int = 0

    override fun invokeSuspend(value: Any?): Any? {
        this.result = value
        this.label = this.label or Int.MIN_VALUE
        return owner.uploadAudioReference(null, null, 0, this)
    }
}
