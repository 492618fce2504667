package unnamed

/**
 * Link attached to a range of annotated text: either a [Url] to be opened
 * or a [Clickable] identified by its tag.
 */
sealed class LinkAnnotation : AnnotatedText.Annotation {
    /**
     * Returns the slot set given at construction, or null when none was given.
     */
    abstract fun a(): SlotSet?

    /**
     * Url [LinkAnnotation] that holds the [url] to be opened.
     */
    class Url(
        val url: String,
        val b: SlotSet? = null
    ) : LinkAnnotation() {
        override fun a(): SlotSet? = b

        // Two urls are equal only if both the url and [b] match.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Url) return false
            if (url != other.url) return false
            if (b != other.b) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + (b?.hashCode() ?: 0)
            // This last multiply adds no field; the hash still agrees with equals, which compares
            // url and [b].
            result = 31 * result
            return result
        }

        // Leaves out [b], so two unequal instances can print the same text.
        override fun toString(): String = "LinkAnnotation.Url(url=$url)"
    }

    /**
     * Clickable [LinkAnnotation] that holds a [tag] identifying the clicked range.
     */
    class Clickable(
        val tag: String,
        val b: SlotSet? = null
    ) : LinkAnnotation() {
        override fun a(): SlotSet? = b

        /**
         * Two clickables are equal only if both the tag and [b] match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Clickable) return false
            if (tag != other.tag) return false
            if (b != other.b) return false

            return true
        }

        override fun hashCode(): Int {
            var result = tag.hashCode()
            result = 31 * result + (b?.hashCode() ?: 0)
            result = 31 * result
            return result
        }

        /**
         * Leaves out [b], so two unequal instances can print the same text.
         */
        override fun toString(): String = "LinkAnnotation.Clickable(tag=$tag)"
    }
}
