/*
 * Delegate-adapter item wrapping one keyword title: every instance reports the same id, 1, while
 * content, equality and hash all come from title, which is lateinit and must be set before any of
 * them is used.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

public class KeywordView : DelegateAdapterItem {
    public lateinit var title: String

    public override fun id(): Any {
        return 1
    }

    public override fun content(): Any {
        return title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeywordView) return false
        return title == other.title
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun toString(): String {
        return "KeywordView(title=$title)"
    }
}
