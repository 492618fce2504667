/*
 * Abstracts an audio file store that reports each referenced file's bounds and size.
 */
package unnamed

interface AudioFileSource {
    fun data(): eub
    fun getBounds(file: AudioFileRef): BoundsRect
    fun getFileSize(file: AudioFileRef): Long
}
