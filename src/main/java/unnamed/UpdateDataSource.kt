/*
 * Declares suspend operations to load all data, save a VoiceChangeParams, and download a URL to a
 * file with retries.
 */
package unnamed

import java.io.File

interface UpdateDataSource {
    suspend fun loadAll(): Any?

    suspend fun saveUpdate(param: VoiceChangeParams): Any?

    suspend fun downloadFile(
        outputFile: File,
        url: String,
        retries: Int,
    ): Any?
}
