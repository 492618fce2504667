/*
 * Declares suspending upload calls: a paged upload, a submission of a local file, and a submission
 * from an UploadSource, both taking an id and UploadSettings.
 */
package unnamed

import java.io.File

internal interface UploadApi {
    suspend fun upload(
        page: Int,
        limit: Int,
    ): Any?

    suspend fun submit(
        file: File,
        id: Int,
        settings: UploadSettings,
    ): Any?

    suspend fun submitFromSource(
        id: Int,
        name: String,
        source: UploadSource,
        settings: UploadSettings,
    ): Any?
}
