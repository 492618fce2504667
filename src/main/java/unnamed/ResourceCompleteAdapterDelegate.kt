/*
 * Binds CollectionResourceView models to rows of a DelegateAdapter list. createViewHolder inflates
 * the item binding once per holder, and bindViewHolder fills each view from the model and wires
 * the clicks: the author name goes to the profile handler, the row goes to analytics and then
 * navigation, and the two action buttons pass the model's actions to the click handler. Because
 * holders are recycled, the AI and premium badges have their visibility set on every bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.CollectionResourceCompleteItemBinding
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

class ResourceCompleteAdapterDelegate(
    val navigator: ResourceNavigator,
    val clickHandler: CollectionResourceClickHandler,
    val lifecycleHelper: LifecycleOwner,
    val analyticsTracker: (CollectionResourceView) -> Unit,
) : DelegateAdapter<CollectionResourceView, ResourceCompleteAdapterDelegate.ResourceCompleteViewHolder>(CollectionResourceView::class.java) {

    override fun onViewAttachedToWindow(viewHolder: ResourceCompleteAdapterDelegate.ResourceCompleteViewHolder) {
        super.onViewAttachedToWindow(viewHolder)

        // The view type is read but not acted upon.
        viewHolder.itemViewType
    }

    /**
     * attachToParent is false because RecyclerView adds the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ResourceCompleteViewHolder(
            CollectionResourceCompleteItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        model: CollectionResourceView,
        viewHolder: ResourceCompleteViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        val author = model.author
        val binding = viewHolder.binding

        binding.authorNameTv.apply {
            text = author.name
            setOnClickListener {
                clickHandler.onProfileClick(author)
            }
        }

        // Glide.with(view) ties the request to that view, so a rebind replaces any pending load
        // into the recycled ImageView.
        val imageRequest = Glide.with(binding.imageResourceIv)
        // An empty URL is passed as null instead of being normalized. A 300 ms crossfade, with the
        // skeleton drawable shown while the image loads.
        val imageUrl = model.image.url?.takeIf { it.isNotEmpty() }
        imageRequest.load(imageUrl?.let { normalizeImageUrl(it) })
            .transition(DrawableTransitionOptions.withCrossFade(300))
            .placeholder(R.drawable.bg_skeleton)
            .error(R.drawable.resource_no_photo)
            .into(binding.imageResourceIv)

        binding.aiGeneratedBadgeView.isVisible = model.isAiGenerated

        // Analytics are sent before navigation, using the model captured at bind time; id and type
        // choose the detail screen.
        binding.root.setOnClickListener {
            analyticsTracker(model)
            navigator.goDetailContent(model.id, model.type)
        }

        val actions = model.actions

        // Shown only for items the collection owns; INVISIBLE rather than GONE keeps the button's
        // space, so the row layout does not shift.
        binding.unCollectActionSiv.apply {
            visibility = if (actions.collectionOwns) {
                setOnClickListener {
                    clickHandler.onUnCollectClick(actions)
                }
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        // Download is offered on every row, whatever the ownership.
        binding.downloadActionSiv.setOnClickListener {
            clickHandler.onDownloadClick(actions)
        }

        // The when covers the three access values: FREE hides the premium badge, LOCKED shows it
        // with a crown and UNLOCKED with a checked crown. Each branch sets visibility because a
        // recycled row may carry the previous state.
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
