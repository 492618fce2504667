/*
 * Suspending shortcut that calls the repository's videoOptions with argument 0.
 */
package unnamed

suspend fun VideoRepositoryImpl.videoOptions() =
    videoOptions(0)
