package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.databinding.CollectionResourceCompleteItemBinding
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

class ResourceCompleteAdapterDelegate(
    val navigator: ResourceNavigator,
    val clickHandler: CollectionEventHandler,
    val lifecycleHelper: LifecycleHelper,
    val analyticsTracker: AnalyticsTracker,
) : DelegateAdapter<CollectionResourceView, ResourceCompleteAdapterDelegate.ResourceCompleteViewHolder>(CollectionResourceView::class.java) {

    override fun onViewAttachedToWindow(viewHolder: ResourceCompleteAdapterDelegate.ResourceCompleteViewHolder) {
        super.onViewAttachedToWindow(viewHolder)

        // The view type is read but not acted upon.
        viewHolder.itemViewType
    }

    override fun createViewHolder(parent: ViewGroup): ResourceCompleteViewHolder {
        return ResourceCompleteViewHolder(
            CollectionResourceCompleteItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Payloads are ignored, so every bind fully rebinds the row. Views are recycled, so each
     * branch below sets every state it relies on.
     */
    override fun bindViewHolder(
        model: CollectionResourceView,
        viewHolder: ResourceCompleteViewHolder,
        payloads: MutableList<Any>,
    ) {
        val author = model.author
        val binding = viewHolder.binding

        binding.authorNameTv.apply {
            text = author.name
            setOnClickListener {
                clickHandler.onProfileClick(author)
            }
        }

        val resource = model.resource
        val imageRequest = ImageLoadRequest(binding.imageResourceIv)
        // A 300 ms crossfade, with the skeleton drawable shown while the image loads.
        imageRequest.crossfade(300)
        imageRequest.placeholder(R.drawable.bg_skeleton)
        imageRequest.error(R.drawable.resource_no_photo)
        // An empty URL is passed as null instead of being normalized.
        val imageUrl = resource.imageUrl.takeIf { it.isNotEmpty() }
        imageRequest.load(imageUrl?.normalizeImageUrl())

        binding.aiGeneratedBadgeView.root.isVisible = resource.isAiGenerated

        // The click is tracked before navigating to the detail screen for this resource's id and
        // type.
        binding.root.setOnClickListener {
            analyticsTracker.pushContentClick(resource)
            navigator.goDetailContent(resource.id, resource.type)
        }

        val actions = model.actions

        binding.unCollectActionSiv.apply {
            // INVISIBLE keeps the view's layout space, so the row does not shift between owned and
            // non-owned items.
            visibility = if (actions.collectionOwns) {
                setOnClickListener {
                    clickHandler.onUnCollectClick(actions)
                }
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        binding.downloadActionSiv.setOnClickListener {
            clickHandler.onDownloadClick(actions)
        }

        // The LOCKED and UNLOCKED branches set the badge icon each time because the holder may
        // show a previous item's icon. FREE only hides the badge.
        when (model.resourceContentAccess) {
            ResourceContentAccess.FREE -> {
                binding.premiumBadgeView.root.isGone = true
            }

            ResourceContentAccess.LOCKED -> {
                binding.premiumBadgeView.root.isVisible = true
                binding.premiumBadgeView.badgeIv.setImageResource(R.drawable.ic_crown)
            }

            ResourceContentAccess.UNLOCKED -> {
                binding.premiumBadgeView.root.isVisible = true
                binding.premiumBadgeView.badgeIv.setImageResource(R.drawable.ic_crown_check)
            }
        }
    }

    inner class ResourceCompleteViewHolder(
        val binding: CollectionResourceCompleteItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
