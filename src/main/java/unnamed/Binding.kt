/*
 * Plain holder tying a slot index to an owner, callback and source stream.
 */
package unnamed

class Binding<T>(
        val slot: Int,
        val owner: OverflowPolicy,
        val callback: ExecContext,
        val source: DataStream<T>
)
