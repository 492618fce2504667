/*
 * Holds an optional subcomposition state and three dispatch helpers bound to this holder, and
 * declares the interfaces for a pending composition and its resulting slot handle. currentState
 * falls back to WindowInsetsHandler.throwIllegalArgumentMessage when no state is attached.
 */
package unnamed

class SubcomposeLayoutHolder(val contract: CollectionContract) {
    var state: SubcompositionsState? = null

    val dispatchLambda3: DispatchLambda3 = DispatchLambda3(this, 18)
    val dispatchFunction: DispatchFunction2 = DispatchFunction2(this, 0)
    val dispatchLambda: DispatchLambda = DispatchLambda(this, 18)

    constructor() : this(NoOpCollectionContract)

    val currentState: SubcompositionsState
        get() = state ?: WindowInsetsHandler
            .throwIllegalArgumentMessage("SubcomposeLayoutState is not attached to SubcomposeLayout")

    interface PendingComposition {
        fun advance(check: PauseCheck): Boolean

        fun apply(): SlotHandle

        fun isComplete(): Boolean

        fun cancel()
    }

    interface SlotHandle {
        /**
         * These defaults report zero and do nothing, so implementers must supply only dispose.
         */
        fun valueAt(index: Int): Long = 0L

        fun count(): Int = 0

        fun visit(visitor: NodeVisitor) {}

        fun measureAt(index: Int, value: Long) {}

        fun dispose()
    }
}
