/*
 * A StateFlowBuilder whose create wraps data in a SwitchableState, with the arguments chosen by
 * the type byte.
 */
package unnamed

class SwitchableProvider<T>(
    factory: () -> T,
    type: Byte
) : StateFlowBuilder<T>(factory) {
    public val type: Byte


    init {
        this.type = type
    }

    override fun create(data: T): SwitchableState<T> {
        // Type 0 passes MatrixUtils.DEFAULT and true, and any other type passes null and false;
        // both flag null data.
        if (type == 0.toByte()) {
            return SwitchableState(
                this,
                data,
                data == null,
                MatrixUtils.DEFAULT,
                null,
                true
            )
        }
        return SwitchableState(
            this,
            data,
            data == null,
            null,
            null,
            false
        )
    }
}
