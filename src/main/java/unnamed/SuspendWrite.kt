/*
 * Suspending wrapper that writes a string to the sink, passing a new WriteCallback(14).
 */
package unnamed

suspend fun SerializerSink.writeSuspending(value: String): Unit {
    this.write(value, WriteCallback(14))
}
