package unnamed

/**
 * 定义状态拥有者与状态合并的抽象。
 */
interface StateHolder {
    /**
     * 获取当前持有的状态。
     *
     * @return 当前状态对象，可能为 null。
     */
    fun getState(): TimestampedNode?

    /**
     * 设置当前状态。
     *
     * @param state 需要写入的状态对象。
     */
    fun setState(state: TimestampedNode?)

    /**
     * 合并三个状态，生成最终状态。
     *
     * @return 合并后的状态；默认实现返回 null。
     */
    fun mergeStates(
        local: TimestampedNode?,
        saved: TimestampedNode?,
        previous: TimestampedNode?
    ): TimestampedNode? {
        // Ignores all three inputs and returns null, so only overrides actually merge.
        return null
    }
}
