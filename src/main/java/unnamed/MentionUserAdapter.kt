package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class MentionUserAdapter(
    val holderFactory: DispatchingFunction
) : DelegateAdapter<MentionUserItem>(MentionUserItem::class.java) {

    override fun bindViewHolder(item: MentionUserItem, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        // Assumes the holder came from createViewHolder. Any other holder type throws
        // ClassCastException.
        holder as MentionViewHolder

        val binding = holder.binding
        val context = holder.context

        val platformConversions = binding.usernameView
        val norm = context.getString(R.string.comments_mention_handle, item.displayName)
        platformConversions.text = norm

        val avatarUrl = item.avatar
        // A placeholder is looked up from the id only when there is no avatar URL. A value of 0
        // means no placeholder.
        var placeholder = if (!avatarUrl.isNullOrEmpty()) 0 else Preconditions2.placeholderFor(context, item.id.toInt())

        ImageRequestBuilder(binding.avatarView).apply {
            Rotation(R.drawable.bg_skeleton)

            if (placeholder != 0) {
                Height(placeholder)
            }

            // An empty URL is passed as a null path, not as an empty string.
            loadImage(
                path = avatarUrl?.takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) }
            )
        }

        // A new listener is set on every bind, so a recycled row dispatches its current item.
        binding.root.setOnClickListener(
            ClickActionDispatcher(
                adapter = this@MentionUserAdapter,
                item = item,
                type = 18.toByte()
            )
        )
    }

    inner class MentionViewHolder(
        val binding: ItemBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder? {
        val inflater = ObjectFactory.inflateView(parent, R.layout.item_mention_user, parent, false)

        val avatarIv = inflater.findViewById<ShapeableImageView>(R.id.avatarIv)
        val usernameTv = inflater.findViewById<MaterialTextView>(R.id.usernameTv)

        /**
         * When both views are missing, the avatar ID is the one reported. Null is returned in
         * place of a holder.
         */
        if (avatarIv == null || usernameTv == null) {
            val errorId = if (avatarIv == null) {
                R.id.avatarIv
            } else {
                R.id.usernameTv
            }
            ErrorUtils.throwNullPointer("Missing required view with ID: " + inflater.resources.getResourceName(errorId))
            return null
        }

        /**
         * The layout root must be a LinearLayout, or the cast throws.
         */
        val binding = ItemBinding(
            root = inflater as LinearLayout,
            avatarView = avatarIv,
            usernameView = usernameTv
        )

        /**
         * The parent's context is kept for the string formatting done in bind.
         */
        return MentionViewHolder(binding, parent.context)
    }
}
