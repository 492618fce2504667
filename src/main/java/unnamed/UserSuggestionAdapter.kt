/*
 * Lists ChipItem user suggestions in a RecyclerView through ListAdapter, which diffs each
 * submitted list off the main thread using UserSuggestionDiffCallback. Each row shows a name, the
 * e-mail and a round avatar loaded with Coil. Clicking a row passes the bound item to onUserClick.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.daltarel.freepik.R

class UserSuggestionAdapter(
    val onUserClick: (ChipItem) -> Unit
) : ListAdapter<ChipItem, UserSuggestionAdapter.UserSuggestionViewHolder>(
    UserSuggestionDiffCallback()
) {
    inner class UserSuggestionViewHolder(
        val binding: ItemUserSuggestionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = UserSuggestionViewHolder(
        ItemUserSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: UserSuggestionViewHolder, position: Int) {
        holder.binding.run {
            // The item is read at bind time from the adapter's current list, at this position.
            val item = getItem(position)
            val email = item.email
            // Fall back to the e-mail when there is no usable name.
            val fullName = item.name?.takeIf { !it.isBlank() } ?: email
            nameTv.text = fullName
            emailTv.text = email

            avatarIv.load(item.avatarUrl) {
                // The same drawable shows while loading and when loading fails; the avatar is round.
                placeholder(R.drawable.avatar_placeholder_01)
                error(R.drawable.avatar_placeholder_01)
                transformations(CircleCropTransformation())
            }

            // The listener is set on every bind, so a recycled row reports the item it currently
            // shows.
            root.setOnClickListener {
                onUserClick(item)
            }
        }
    }

    class UserSuggestionDiffCallback : DiffUtil.ItemCallback<ChipItem>() {
        override fun areContentsTheSame(
            oldItem: ChipItem,
            newItem: ChipItem
        ): Boolean = oldItem == newItem

        override fun areItemsTheSame(
            oldItem: ChipItem,
            newItem: ChipItem
        ): Boolean = oldItem.id == newItem.id
    }
}
