/*
 * A list item holding folders and a loading flag, compared by value on both fields. Its content is
 * a separate value holder built from the same two fields.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class FolderListItem(
    val folders: List<FolderView>,
    val isLoading: Boolean
) : DelegateAdapterItem {
    override fun equals(o: Any?): Boolean {
        if (this !== o) {
            if (o !is FolderListItem) {
                return false
            }
            val other = o as FolderListItem
            if (folders != other.folders || isLoading != other.isLoading) {
                return false
            }
        }
        return true
    }

    override fun hashCode(): Int {
        val result: Int = folders.hashCode()
        return result * 31 + isLoading.hashCode()
    }

    override fun toString(): String {
        return "FolderListView(folders=" + folders + ", isLoading=" + isLoading + ")"
    }

    override fun id(): Any {
        // Every instance returns the same id, the class's simple name, so instances differ only
        // through equals and content.
        return FolderListItem::class.java.simpleName
    }

    override fun content(): Any {
        // A new holder is built on each call, and its value equality lets two calls with the same
        // data compare equal.
        return FolderListContent(folders, isLoading)
    }

    override fun accessibilityLabel(): String {
        // For example, loading gives 'FolderList: loading' whatever the folders are, and three
        // folders that are not loading give 'FolderList: 3 folders'.
        return if (isLoading) "FolderList: loading" else "FolderList: " + folders.size.toString() + " folders"
    }

    class FolderListContent(
        folders: List<FolderView>,
        isLoading: Boolean
    ) {
        val folders: List<FolderView>
        val isLoading: Boolean

        init {
            this.folders = folders
            this.isLoading = isLoading
        }

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o.javaClass) return false
            val that = o as FolderListContent
            return isLoading == that.isLoading && folders == that.folders
        }

        override fun hashCode(): Int {
            val result: Int = folders.hashCode()
            return result * 31 + isLoading.hashCode()
        }
    }
}
