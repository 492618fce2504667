package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R

class UserSuggestionAdapter(
    val onUserClick: SwitchLambda2
) : ListAdapter<ChipItem, UserSuggestionAdapter.UserSuggestionViewHolder>(
    UserSuggestionDiffCallback()
) {
    inner class UserSuggestionViewHolder(
        val binding: ActivityContextHolder
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = UserSuggestionViewHolder(
        ActivityContextHolder.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: UserSuggestionViewHolder, position: Int) {
        holder.binding.run {
            // position must be within the currently submitted list.
            val item = getItem(position)
            val email = item.email
            // Fall back to the e-mail when there is no usable name.
            val fullName = item.name?.takeIf { !it.isBlank() } ?: email
            nameTv.text = fullName
            // The e-mail line is always filled, even when it also serves as the name.
            emailTv.text = email

            val avatarRequest = ImageLoadRequest(avatarIv)
            // The same drawable shows while loading and when loading fails.
            avatarRequest.placeholder(R.drawable.avatar_placeholder_01)
            avatarRequest.error(R.drawable.avatar_placeholder_01)
            avatarRequest.options.set(ImageOption.Companion, ImageOptionValue(1.toByte()))
            // Loading starts only after placeholder, error and option are set.
            avatarRequest.load(item.avatar)

            // Rebound on each bind so a recycled row reports its current item.
            root.setOnClickListener {
                onUserClick(item)
            }
        }
    }

    class UserSuggestionDiffCallback : DiffUtil.ItemCallback<ChipItem>() {
        override fun a(
            oldItem: ChipItem,
            newItem: ChipItem
        ): Boolean = oldItem == newItem

        override fun b(
            oldItem: ChipItem,
            newItem: ChipItem
        ): Boolean = oldItem.id == newItem.id
    }
}
