package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView

/** The views of item_video_conversation that VideoConversationDelegate reads (it binds them itself). */
class ItemVideoConversationBinding(
    val root: MaterialCardView,
    val conversationTime: TextView,
    val conversationTitle: TextView,
    val deleteBtn: ImageView,
)
