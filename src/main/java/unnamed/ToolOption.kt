/*
 * Sealed set of delegate-adapter rows for tool inputs, either image or video. Each row supplies an
 * id, a content value and an accessibility label, and has hand-written value equality.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

sealed class ToolOption : DelegateAdapterItem {

    class ImageOption(
        val title: String,
        val inputUsage: InputUsage,
        val url: String,
    ) : ToolOption() {

        /**
         * The id comes from inputUsage alone, so two image options with the same usage return
         * equal ids even if their title or url differ, while content() exposes the url.
         */
        override fun id(): Any = inputUsage.toString()

        override fun content(): Any = url

        override fun accessibilityLabel(): String {
            return "ImageOption: $title"
        }

        /**
         * Equal only to another ImageOption whose title, inputUsage and url all match.
         */
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is ImageOption) {
                false
            } else if (title != other.title) {
                false
            } else if (inputUsage != other.inputUsage) {
                false
            } else {
                url == other.url
            }
        }

        override fun hashCode(): Int {
            // Combined as (title*31 + usage)*31 + url over their hash codes, wrapping on Int
            // overflow, so equal options hash alike.
            var result = title.hashCode() * 31
            result = (result + inputUsage.hashCode()) * 31
            return result + url.hashCode()
        }

        override fun toString(): String {
            return "ImageOption(title=$title, inputUsage=$inputUsage, url=$url)"
        }
    }

    class VideoOption(
        val title: String,
        val url: String,
    ) : ToolOption() {

        /**
         * Every VideoOption returns this same constant id.
         */
        override fun id(): Any = "VIDEO_REFERENCE"

        override fun content(): Any = url

        override fun accessibilityLabel(): String {
            return "VideoOption: $title"
        }

        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else if (other !is VideoOption) {
                false
            } else if (title != other.title) {
                false
            } else {
                url == other.url
            }
        }

        override fun hashCode(): Int {
            var result = title.hashCode() * 31
            // The fixed VIDEO_REFERENCE hash stands in for a usage field, keeping the hash a
            // function of title and url only, consistent with equals.
            result = (result + InputUsage.VIDEO_REFERENCE.hashCode()) * 31
            return result + url.hashCode()
        }

        override fun toString(): String {
            return "VideoOption(title=$title, inputUsage=${InputUsage.VIDEO_REFERENCE}, url=$url)"
        }
    }

}
