/*
 * Downloads the file at url and saves it under filename, using the mapper held by itemSourceState.
 */
package unnamed

internal class DownloadFileCoroutine(private val itemSourceState: ItemSourceState, private val url: String, private val filename: String) {
    suspend fun run() {
        itemSourceState.mapper.download(url, filename)
    }
}
