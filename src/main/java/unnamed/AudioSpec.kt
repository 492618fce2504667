package unnamed

import java.util.Objects

class AudioSpec(ignored: Int) {

    val sourceFormat: Int = -1

    val source: Int = -1

    val channelCount: Int = -1

    val mimeType: String = "audio/*"

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is AudioSpec) {
            return false
        }
        return sourceFormat == obj.sourceFormat && source == obj.source && channelCount == obj.channelCount && mimeType == obj.mimeType
    }

    override fun hashCode(): Int {
        // The hash leaves out mimeType and mixes in two literal zeros; that still agrees with
        // equals, which compares all four fields.
        return Objects.hash(0, sourceFormat, source, 0, channelCount)
    }

    override fun toString(): String {
        return projectListState(
            StringBuilder("AudioSpec{bitrate=0, sourceFormat=").append(sourceFormat)
                .append(", source=").append(source)
                .append(", sampleRate=0, channelCount=").append(channelCount)
                .append(", mimeType="),
            mimeType,
            '}'
        )
    }

    companion object {
        /**
         * An unspecified audio spec.
         */
        val UNSPECIFIED: AudioSpec = AudioSpec(0)
    }
}
