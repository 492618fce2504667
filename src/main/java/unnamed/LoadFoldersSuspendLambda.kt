/*
 * Coroutine body that loads a folder tree for MusicOptionsModalViewModel, with label acting as a
 * resumable state machine. It marks the UI state as loading, awaits the first root folder from the
 * repository request, wraps it in a FolderTreeNode and lets loadFolderTree fill it, then publishes
 * the tree with a selected folder. The tree and root are kept in fields so they survive the
 * suspension at label 2.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LoadFoldersSuspendLambda(
    private val owner: MusicOptionsModalViewModel,
    private val initialReference: String?,
    completion: Continuation<in LoadFoldersSuspendLambda>
) : SuspendLambda(2, completion as Continuation<Any?>), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0
    private var tree: FolderTreeNode? = null
    private var folder: FolderItem? = null


    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LoadFoldersSuspendLambda(owner, initialReference, completion as Continuation<in LoadFoldersSuspendLambda>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>) = (create(p1, p2) as LoadFoldersSuspendLambda).invokeSuspend(Unit)

    override fun invokeSuspend(`$result`: Any?): Any? {
        var result = `$result`
        val resultTree: FolderTreeNode?

        when (label) {
            0, 1 -> {
                if (label == 0) {
                    owner.run { uiStateFlow.update { old -> old.copy(isLoading = true) } }
                    label = 1
                    // label becomes 1 before awaiting, so a resumed call skips the request and
                    // reads the awaited root from result instead.
                    result = owner.run { FlowAwait.first(repository.createRequest(), this@LoadFoldersSuspendLambda) }
                    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }

                // A null root ends the load with isLoading cleared and no tree published.
                val root = result as FolderItem?
                if (root == null) {
                    owner.run { uiStateFlow.update { old -> old.copy(isLoading = false) } }
                    return Unit
                }

                resultTree = FolderTreeNode(root, level = 2)
                tree = resultTree
                folder = root
                label = 2

                if (owner.loadFolderTree(resultTree, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            2 -> {
                resultTree = tree!!
            }
            else -> {
                WindowInsetsHandler.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // With initialReference, the matching node's folder is selected; if no node matches, or no
        // reference was given, the root folder is selected.
        val sel: FolderItem? =
            if (initialReference != null) {
                val node = resultTree!!.findNode(initialReference)
                node?.folder ?: folder
            } else {
                folder
            }

        owner.run {
            uiStateFlow.update {
                MusicOptionsModalViewModel.UiState(tree = resultTree, selected = sel, isLoading = false)
            }
        }
        return Unit
    }
}
