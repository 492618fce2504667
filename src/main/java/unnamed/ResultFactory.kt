/*
 * Declares suspending load and create calls, and two observe overloads returning a ResultStream.
 */
package unnamed

interface ResultFactory {

    suspend fun load(): Any?

    fun observe(source: String, prompt: String): ResultStream

    suspend fun create(source: String, prompt: String, options: RequestOptions, scale: Double, settings: RequestSettings): Any?

    fun observe(request: ResultRequest): ResultStream

}
