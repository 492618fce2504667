/*
 * Binds author entries into a recycler list: createViewHolder inflates the slide layout and keeps
 * the parent's context in the holder, and bindViewHolder fills in the name and avatar and passes
 * taps to the constructor's click callback. The context is stored so a placeholder colour can be
 * worked out per author at bind time.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.databinding.AuthorSlideItemBinding

class AuthorSlideAdapter(
    private val onItemClick: (AuthorView) -> Unit
) : DelegateAdapter<AuthorView, AuthorSlideAdapter.AuthorViewHolder>(AuthorView::class.java) {

    inner class AuthorViewHolder(
        val binding: AuthorSlideItemBinding,
        val context: Context
    ) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): AuthorViewHolder {
        val binding = AuthorSlideItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AuthorViewHolder(binding, parent.context)
    }

    override fun bindViewHolder(item: AuthorView, holder: AuthorViewHolder, payloads: MutableList<Any>) {
        holder.binding.apply {
            authorNameTv.text = item.name

            val avatarUrl = item.avatar
            // Without an avatar a colour derived from the author is shown instead
            val placeHolderDrawable = if (avatarUrl.isEmpty()) {
                ContextUtils.placeholderColor(holder.context, item.id)
            } else 0

            authorAvatarIv.loadImage(
                url = avatarUrl.ifEmpty { null },
                placeHolder = R.drawable.bg_skeleton,
                errorImageRes = placeHolderDrawable
            )

            // The listener is set again on every bind, so a recycled view reports the item it now
            // shows.
            root.setOnClickListener { onItemClick(item) }
        }
    }
}
