/*
 * An adapter item for a series resource, keyed by id. content() wraps the title and image in a new
 * SerieResourceContent compared by value, so two items with equal title and image give equal
 * content even when their ids differ.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class SerieResourceView(
    val id: Int,
    val imageView: ImageItem2,
    val title: String
) : DelegateAdapterItem {

    override fun id(): Any = id

    override fun content(): Any =
        SerieResourceContent(
            title = title,
            imageView = imageView
        )

    inner class SerieResourceContent(
        val title: String,
        val imageView: ImageItem2
    ) {
        override fun equals(other: Any?): Boolean {
            return other is SerieResourceContent && imageView == other.imageView && title == other.title
        }

        override fun hashCode(): Int {
            return imageView.hashCode() + title.hashCode()
        }
    }

    override fun equals(other: Any?): Boolean = (other as? SerieResourceView)?.let {
        it.id == id && it.title == title && it.imageView == imageView
    } ?: false

    override fun hashCode(): Int {

        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + imageView.hashCode()
        // The fixed 1 matches gridColumns=1 in toString but is not a field, so it shifts every
        // hash by the same amount.
        result = result * 31 + 1.hashCode()

        return result
    }

    override fun toString(): String {
        return "SerieResourceView(id=$id, title=$title, imageView=$imageView, gridColumns=1)"
    }
}
