/*
 * Media3 MediaSource type that adds no members of its own.
 */
package unnamed


import androidx.media3.exoplayer.source.MediaSource
interface MediaSource2 : MediaSource
