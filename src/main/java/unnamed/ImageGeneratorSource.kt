/*
 * Declares a count plus three suspending operations returning untyped Any?; batchSize defaults to
 * 0 and seed to null.
 */
package unnamed

interface ImageGeneratorSource {
    fun getCount(): Int

    suspend fun generateImages(prompts: Set<String>, batchSize: Int = 0, seed: Int? = null): Any?

    suspend fun fetchOptions(optionId: Int?): Any?

    suspend fun scrollTo(padding: Float, scrollY: Float): Any?
}
