@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Coroutine body of ExpandFragmentViewModel.saveImage.
internal class SaveImageContinuation(
    private val viewModel: ExpandFragmentViewModel,
    private val base64Data: String,
    completion: Continuation<in SaveImageContinuation>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), (CoroutineScope, Continuation<Unit>) -> Any? {
    private var label = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> = SaveImageContinuation(viewModel, base64Data, completion as Continuation<in SaveImageContinuation>)

    override fun invoke(
        scope: CoroutineScope,
        continuation: Continuation<Unit>,
    ): Any? = (create(scope, continuation) as SaveImageContinuation).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // There is no suspension point, so label stays 0 and any second resume throws.
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed start result is rethrown before saveImage runs, so the state is not touched.
        result.throwOnFailure()

        // saveImage is called without suspending; this body runs to completion in one call.
        when (val saveResult = viewModel.logger.saveImage(base64Data)) {
            is Result2.Failure<*> ->
                viewModel.mutableState.update {
                    // On failure only the error field changes; every other state field is kept as
                    // it was.
                    it.copy(
                        error = saveResult.error as DataError,
                    )
                }
            is Result2.Success<*> ->
                viewModel.mutableState.update {
                    it.copy(
                        downloadFinished = true,
                    )
                }
        }
        return Unit
    }
}
