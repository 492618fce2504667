/*
 * Produces a value of type T from a given ImageGenerationApi.
 */
package unnamed

interface ValueHolder7<T> {
    fun resolve(api: ImageGenerationApi): T
}
