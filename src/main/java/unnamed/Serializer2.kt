package unnamed

import java.io.InputStream
import java.io.OutputStream

/**
 * Interface that defines how to serialize and deserialize data of type [T].
 *
 * @param T The type of the data to serialize.
 */
interface Serializer<T> {
    /**
     * The default value of the data.
     */
    val defaultValue: T

    /**
     * Reads and decodes [T] from the given input stream [InputStream].
     */
    suspend fun readFrom(input: InputStream): T

    /**
     * Encodes and writes T to the output stream [OutputStream].
     */
    suspend fun writeTo(t: T, output: OutputStream)
}
