/*
 * Renders MentionUserItem rows in a delegate adapter. createViewHolder inflates the row binding
 * and keeps the parent's context in the holder. bindViewHolder then sets the handle text, loads
 * the avatar and routes clicks to the constructor callback. Payloads are not read, so every bind
 * redraws the whole row.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class MentionUserAdapter(
    val holderFactory: (MentionUserItem) -> Unit
) : DelegateAdapter<MentionUserItem, MentionUserAdapter.MentionViewHolder>(MentionUserItem::class.java) {

    override fun bindViewHolder(item: MentionUserItem, holder: MentionViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val binding = holder.binding
        val context = holder.context

        val platformConversions = binding.usernameTv
        val norm = context.getString(R.string.comments_mention_handle, item.displayName)
        platformConversions.text = norm

        val avatarUrl = item.avatar
        // A non-empty avatar URL keeps placeholder at 0, so only the skeleton is set. Otherwise
        // Preconditions2 picks a placeholder from the item id converted with toInt().
        var placeholder = if (!avatarUrl.isNullOrEmpty()) 0 else with(Preconditions2) { context.avatarPlaceholder(item.id.toInt()) }

        ImageRequestBuilder(binding.avatarIv).apply {
            fetchById(R.drawable.bg_skeleton)

            // With no URL the request has a null model, so the placeholder is what stays shown.
            if (placeholder != 0) {
                fetchById(placeholder)
            }

            // An empty URL is sent as null rather than normalized, which is the same case in which
            // a placeholder was picked.
            loadImage(avatarUrl?.takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) })
        }

        // Each bind sets a new listener, replacing the one from the item the recycled row showed
        // before.
        binding.root.setOnClickListener { holderFactory.invoke(item) }
    }

    inner class MentionViewHolder(
        val binding: ItemMentionUserBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // bind() fails naming the first of avatarIv and usernameTv that the layout lacks.
        val binding = ItemMentionUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return MentionViewHolder(binding, parent.context)
    }
}
