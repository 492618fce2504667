/*
 * Adapts a media3 DataSource on one URI to Android's random-access MediaDataSource reads. It keeps
 * one open source and the offset that source has reached. A read at that offset continues the open
 * source, while a read at any other offset closes it and opens a fresh one at the new position.
 * The content length comes from the open call, so getSize opens at 0 while the length is unknown.
 * A lock guards the current source and the closed flag, letting close run alongside a read while
 * sources are closed outside the lock.
 */
package unnamed

import android.media.MediaDataSource
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import java.io.IOException

class UriMediaDataSource(
    private val factory: DataSource.Factory,
    private val uri: Uri,
) : MediaDataSource() {

    private var contentLength = C.LENGTH_UNSET.toLong()
    private var position = 0L
    private var currentSource: DataSource? = null
    private val lock = Any()
    private var closed = false

    // Replaces the current source with a new one opened at the given position.
    @Throws(IOException::class)
    private fun openAt(position: Long) {
        // Detaches the source under the lock but closes it outside, so a slow close does not hold
        // the lock.
        val prevSource = synchronized(lock) {
            val prev = currentSource
            currentSource = null
            prev
        }
        try {
            prevSource?.close()
        } catch (ignored: IOException) {
        }

        if (synchronized(lock) { closed }) {
            throw IOException("MediaDataSource is closed")
        }

        val source = factory.createDataSource()

        val len = try {
            source.open(DataSpec.Builder().setUri(uri).setPosition(position).build())
        } catch (e: IOException) {
            try {
                source.close()
            } catch (ignored: IOException) {
            }
            throw e
        }

        // Rechecks closed because close may have run while open was in progress; in that case the
        // new source is closed here rather than kept.
        val stored = synchronized(lock) {
            if (!closed) {
                currentSource = source
                true
            } else {
                false
            }
        }

        if (stored) {
            if (len != C.LENGTH_UNSET.toLong()) {
                // open reports the bytes remaining from the given position, so opening at 1000
                // with 4000 left gives a total length of 5000.
                contentLength = len + position
            }
            this.position = position
        } else {
            try {
                source.close()
            } catch (ignored: IOException) {
            }
            throw IOException("MediaDataSource is closed")
        }
    }

    override fun close() {
        val activeSource = synchronized(lock) {
            closed = true
            val prev = currentSource
            currentSource = null
            prev
        }
        try {
            activeSource?.close()
        } catch (ignored: IOException) {
        }
    }

    @Synchronized
    @Throws(IOException::class)
    override fun getSize(): Long {
        if (contentLength == C.LENGTH_UNSET.toLong()) {
            openAt(0)
        }
        return contentLength
    }

    @Synchronized
    @Throws(IOException::class)
    override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
        if (synchronized(lock) { closed }) {
            throw IOException("MediaDataSource is closed")
        }
        if (size == 0) {
            return 0
        }
        // Reading at or past a known end returns end-of-input without opening a source.
        if (contentLength != C.LENGTH_UNSET.toLong() && position >= contentLength) {
            return C.RESULT_END_OF_INPUT
        }

        val curSource = synchronized(lock) { currentSource }
        if (curSource == null || position != this.position) {
            openAt(position)
        }

        val activeSource = synchronized(lock) {
            currentSource ?: throw IOException("MediaDataSource is closed")
        }

        var totalBytesRead = 0
        // Loops because one read may return fewer bytes than asked; it stops only when the request
        // is filled or the source ends.
        while (totalBytesRead < size) {
            val bytesRead = activeSource.read(buffer, offset + totalBytesRead, size - totalBytesRead)
            if (bytesRead == C.RESULT_END_OF_INPUT) {
                break
            }
            totalBytesRead += bytesRead
        }
        this.position += totalBytesRead
        // A short read is returned as is, and only zero bytes maps to end-of-input.
        return if (totalBytesRead != 0) totalBytesRead else C.RESULT_END_OF_INPUT
    }
}
