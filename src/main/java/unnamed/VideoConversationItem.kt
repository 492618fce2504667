package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/** One row of the video modifier's history panel (VideoConversationDelegate): a stored conversation, its title and how long ago it changed. */
data class VideoConversationItem(val id: String, val title: String, val time: String) : DelegateAdapterItem {
    override fun id(): Any = id
    override fun content(): Any = this
}

/** A tap on a history row's card. */
fun interface CardClickCallback {
    fun cardClickListener(item: VideoConversationItem)
}

/** A tap on a history row's delete button. */
fun interface DeleteClickCallback {
    fun deleteBtnListener(item: VideoConversationItem)
}
