/*
 * Declares two suspending fetches, one without arguments and one taking MusicGenerationParams.
 */
package unnamed

interface SuspendDataSource {
    suspend fun fetch(): Any?

    suspend fun fetchWith(params: MusicGenerationParams): Any?
}
