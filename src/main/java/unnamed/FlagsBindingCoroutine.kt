/*
 * Runs a one-step coroutine that opens the AppFlagsStore for the fragment's appFlags context and
 * passes it to StoreEditor.edit, along with an ActionObserver built from true and null. create
 * copies the fragment into a fresh instance, and invoke starts that instance with a Unit result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class FlagsBindingCoroutine(private val fragment: VideoGeneratedFragment, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FlagsBindingCoroutine(fragment, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(coroutineScope, continuation) as FlagsBindingCoroutine).invokeSuspend(Result.success(Unit))
    }

    private var label = 0

    override fun invokeSuspend(obj: Result<Any?>): Any? {
        obj.getOrThrow()
        // Once label is 1, a resumed call returns Unit without editing again.
        if (label != 0) return Unit
        label = 1
        val appFlags = fragment.appFlags
        val coroutineState = COROUTINE_SUSPENDED

        val dataStore = AppFlagsStore.from(appFlags.context)
        val actionObserver = ActionObserver(true, null)

        val result = StoreEditor.edit(dataStore, actionObserver, this)

        // A suspended edit passes COROUTINE_SUSPENDED up so the caller waits for it.
        if (result == coroutineState) {
            return coroutineState
        }
        return Unit
    }
}
