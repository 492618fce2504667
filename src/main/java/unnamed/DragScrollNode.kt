/*
 * Contract for nodes that fling and consume scroll offsets; getNode returns a fresh DefaultNode by
 * default.
 */
package unnamed

interface DragScrollNode {
    suspend fun performFling(velocity: Long, block: PerformFlingContinuation): Any

    fun isTracking(): Boolean

    fun consumeScroll(offset: Long, source: Int, dispatcher: LambdaDispatcher6): Long

    fun getNode(): LayoutChangeListener = DefaultNode()

    class DefaultNode : AnimationListenerBase()
}
