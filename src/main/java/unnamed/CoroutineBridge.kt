/*
 * An interface of three untyped calls: dispatch and observe take nullable callbacks, observe also
 * takes an explicit Continuation, and load suspends.
 */
package unnamed

import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import kotlin.coroutines.Continuation

interface CoroutineBridge {
    fun dispatch(param1: BottomSheetCallback?, param2: Function1<*, *>?, param3: SignUpClickAction?): Any?
    fun observe(param1: Function1<*, *>?, param2: Function1<*, *>?, param3: Continuation<*>?): Any?
    suspend fun load(): Any?
}
