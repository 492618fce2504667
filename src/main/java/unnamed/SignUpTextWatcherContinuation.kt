/*
 * A suspend lambda that takes the text it receives and sends it to the fragment's view model as an
 * OnConfirmPasswordChanged event. invoke builds a fresh instance through create, stores the text
 * in value and runs it at once. The body finishes without suspending and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

@DebugMetadata(c = "com.daltarel.freepik.features.login.presentation.ui.SignUpFragment\$setupTextWatchers\$1\$3\$1", f = "SignUpFragment.kt", l = [], m = "invokeSuspend", v = 2)
class SignUpTextWatcherContinuation(
    private val fragment: SignUpFragment,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CharSequence?, Continuation<Unit>, Any?> {

    private var value: Any? = null
    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = SignUpTextWatcherContinuation(fragment, completion as Continuation<Any?>?)
        continuation.value = value
        @Suppress("UNCHECKED_CAST")
        return continuation as Continuation<Unit>
    }

    override fun invoke(text: CharSequence?, completion: Continuation<Unit>): Any? {
        return (create(text, completion) as SignUpTextWatcherContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        // The stored text must be non-null, because this cast fails on null.
        val sequence = this.value as CharSequence
        when (label) {
            0 -> {
                // A failure passed in as the resume value is rethrown before any event is sent.
                // Resuming at any other label is an illegal state.
                throwOnFailure(value)
                fragment.viewModel.onEvent(SignUpViewModel.Event.OnConfirmPasswordChanged(sequence.toString()))
                return Unit
            }
            else -> throwIllegalState("call to 'resume' before 'invoke' with coroutine")
        }
        return null
    }
}
