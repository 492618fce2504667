/*
 * Holds the saved state of a suspended searchUsers call on ShareProjectBottomSheetViewModel; on
 * resume it stores the result and calls searchUsers again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SearchUsersContinuation(private val searchEvents: ShareProjectBottomSheetViewModel, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    var value0: Any? = null
    var value1: Any? = null

    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        this.result = obj
        // Sets the sign bit of label before re-entering searchUsers.
        this.label = this.label or Integer.MIN_VALUE
        return searchEvents.searchUsers(null, this)
    }
}
