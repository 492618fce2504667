/*
 * Adapter item without fields. Its id is the hash of the VideoInfoDelegate class, so every
 * instance shares one id, and equals treats any two instances as equal.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class VideoInfoView : DelegateAdapterItem {

    override fun id(): Any {
        return VideoInfoDelegate::class.hashCode()
    }

    override fun content(): Any {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "VideoInfoView(license=null, publishedAgo=null, duration=null, fps=null, aspectRatio=null, explicit=null)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoInfoView) return false
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }
}
