/*
 * Suspends on getImageEffects and returns its result without change.
 */
package unnamed

class GetImageEffectsContinuation(
    private val instance: ImageGeneratorPikasoApiDataSource
) {
    suspend fun invokeSuspend(): Any? = instance.getImageEffects()
}
