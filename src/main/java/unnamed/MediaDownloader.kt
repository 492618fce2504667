package unnamed

/**
 * Saves a reference sheet's image or video to the device: the file goes to the graph's download
 * queue (the system download manager), named by [helper].
 */
class MediaDownloader(
    private val queue: DownloadHelper2,
    private val helper: DownloadHelper,
    private val remoteConfigHelper: RemoteConfigHelper,
) {
    fun downloadVideo(url: String) = helper.enqueue(queue, url, "mp4")

    fun downloadImage(url: String) = helper.enqueue(queue, url, "png")
}
