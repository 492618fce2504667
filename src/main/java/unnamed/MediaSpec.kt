/*
 * Holds a video spec, an audio spec and an output format, with a mutable builder for edits.
 * toBuilder copies all three values into a builder, and build makes a new MediaSpec from it. The
 * no-argument constructor and a fresh builder use the same defaults, with -1 as the output format.
 */
package unnamed

import java.util.Objects

data class MediaSpec(
    val videoSpec: VideoSpec,
    val audioSpec: AudioSpec,
    val outputFormat: Int
) {
    class MediaSpecBuilder {
        var audioSpec: AudioSpec = AudioSpec.UNSPECIFIED
        var videoSpec: VideoSpec = VideoSpec.DEFAULT
        var outputFormat: Int = -1
        fun build() = MediaSpec(videoSpec, audioSpec, outputFormat)
    }

    fun toBuilder() = MediaSpecBuilder().also {
        it.videoSpec = videoSpec
        it.audioSpec = audioSpec
        it.outputFormat = outputFormat
    }

    override fun hashCode(): Int {
        return Objects.hash(videoSpec, audioSpec, outputFormat)
    }

    override fun toString(): String {
        return "MediaSpec{videoSpec=$videoSpec, audioSpec=$audioSpec, outputFormat=$outputFormat}"
    }

    constructor() : this(VideoSpec.DEFAULT, AudioSpec.UNSPECIFIED, -1)
}
