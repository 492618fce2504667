/*
 * Exposes receiver.data() as a plain no-argument function value.
 */
package unnamed

class DataFunctionReference(private val receiver: AudioFileSource) : () -> Any? {
    override fun invoke(): Any? = receiver.data()
}
