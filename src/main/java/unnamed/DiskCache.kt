package unnamed

import android.os.StatFs
import java.io.Closeable
import java.io.IOException

interface DiskCache {

  /** Returns the file system that the cache uses. */
  val fileSystem: ae4

  /** Returns a snapshot of the entry named [key]. */
  @Throws(IOException::class) operator fun get(key: String): vk9.b?

  /** Returns an editor for the entry named [key]. */
  @Throws(IOException::class) fun edit(key: String): vk9.a?

  interface Snapshot : Closeable {

    val metadata: hs8

    val data: hs8

    @Throws(IOException::class) fun edit(): vk9.a?
  }

  class DiskCacheBuilder {
    var maxSize: Long = 0
    var directory: hs8? = null

    var maxSizePercent = 0.02 // 2%
    val minimumMaxSize: Long
    val maximumMaxSize: Long
    val fileSystem: w07
    val logger: b83

    init {
      this.minimumMaxSize = 10485760
      this.maximumMaxSize = 262144000
      this.fileSystem = ae4.a_4
      this.logger = b83.b
    }

    fun build(): vk9 {
      checkNotNull(directory) { "directory == null" }

      // A positive percentage always wins, so maxSize is used only when maxSizePercent is set to
      // zero or below.
      val size = if (this.maxSizePercent > 0) {
        try {
          val javaFile = directory!!.toFile()
          // The directory must exist before StatFs can read the volume it lives on.
          javaFile.mkdir()
          val stats = StatFs(javaFile.absolutePath)
          // For example, 0.02 × 10,000,000 blocks × 4096 bytes is 819,200,000 bytes, which is then
          // capped at 262,144,000.
          val size = maxSizePercent * stats.blockCountLong * stats.blockSizeLong
          size.toLong().coerceIn(minimumMaxSize, maximumMaxSize)
        } catch (e: Exception) {
          // Any failure while creating or measuring the directory falls back to the 10 MiB floor.
          minimumMaxSize
        }
      } else {
        // Use the fixed max size.
        maxSize
      }

      return vk9(size, logger, fileSystem, directory!!)
    }
  }
}
