/*
 * Loads one page of a creator's creations for CreatorCreationsFragmentViewModel as a resumable
 * coroutine body. State 0 marks the UI state as loading with no error, then requests the page for
 * the creator id and page number. The result goes to finish, either directly or after a resume in
 * state 1. finish keeps the items whose type matches the view model's content type, maps them to
 * list rows and publishes them. On failure it publishes a generic error message and emits that
 * message as an effect, which may suspend into state 2.
 */
package unnamed

import com.daltarel.freepik.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

class LoadCreationsLambda(
    private val owner: CreatorCreationsFragmentViewModel,
    continuation: Continuation<*>?,
) : SuspendLambda(2, continuation), (CoroutineScope, Continuation<Unit>) -> Any? {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        LoadCreationsLambda(owner, completion)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as LoadCreationsLambda).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                // The compare-and-set loop rereads the value and retries until no other write
                // lands between the read and the set, so concurrent changes to other fields are
                // kept.
                while (true) {
                    val current = owner.mutableState.value
                    if (owner.mutableState.compareAndSet(current, current.copy(loading = true, error = null))) break
                }
                // Set before the call, so that a resume routes the page result into finish.
                label = 1
                val loaded = owner.repository.dataSource.getCreatorCreations(
                    owner.getCreatorId(),
                    owner.page,
                    this
                )
                if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return finish(loaded)
            }
            1 -> return finish(result)
            // State 2 is reached only after the error effect was emitted, so nothing is left to
            // do.
            2 -> return Unit
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    private fun finish(result: Any?): Any? {
        when (val loadResult = result as Result2) {
            is Result2.Success -> {
                val page = loadResult.value as ResultWrapperPage
                // Ordinal 0 selects AI image creations and 1 video creations; any other ordinal
                // throws.
                val creationType = when (owner.getContentType().ordinal) {
                    0 -> CreationType.AI_IMAGE_GENERATOR
                    1 -> CreationType.VIDEO_GENERATOR
                    else -> throw NoWhenBranchMatchedException()
                }
                // Items of any other type are dropped. When externalInfo is missing, the row gets
                // creator id 0, creation id 0 and an empty username.
                val items = page.items
                    .filter { it.type == creationType }
                    .map { item ->
                        ListItemModel(
                            id = item.id,
                            creatorId = item.externalInfo?.creatorId ?: 0,
                            label = item.label,
                            type = item.type,
                            description = item.description,
                            createdAt = item.createdAt,
                            preview = item.preview,
                            likes = item.likes,
                            prompt = item.prompt,
                            promptText = item.promptText,
                            highlighted = item.highlighted,
                            creationId = item.externalInfo?.creationId ?: 0,
                            creatorUsername = item.externalInfo?.creatorUsername ?: "",
                            creatorAvatar = item.externalInfo?.creatorAvatar,
                            isLiked = item.isLiked,
                            creationSqid = item.creationSqid,
                            originId = item.originId,
                            extra = item.extra,
                        )
                    }
                // The page's hasMore flag is stored on the view model beside the published state.
                owner.hasMore = page.pagination.hasMore
                while (true) {
                    val current = owner.mutableState.value
                    // empty is true when filtering left nothing, for example a page that holds
                    // only video creations while image content is selected.
                    if (owner.mutableState.compareAndSet(
                            current,
                            current.copy(loading = false, items = items, empty = items.isEmpty(), error = null)
                        )
                    ) break
                }
            }
            is Result2.Failure -> {
                val message = owner.stringResolver.getString(R.string.generic_error_message)
                while (true) {
                    val current = owner.mutableState.value
                    if (owner.mutableState.compareAndSet(current, current.copy(loading = false, error = message))) break
                }
                // Set before emitting, so that if emit suspends, the resume ends in state 2 and
                // does not run finish again.
                label = 2
                if (owner.effects.emit(message, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
