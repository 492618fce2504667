/*
 * Shows an image-generator family as a header row above a nested vertical list of its models,
 * which expands when the family is selected and collapses otherwise. Each holder owns its nested
 * adapter and layout manager, and attaches them on its first bind. A height animation runs only
 * when a holder rebinds the same family with a changed selection; first and recycled binds jump
 * straight to the final layout. While an animation runs, the inner list's tag holds its target
 * state, so a repeat bind toward that target does not restart it.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

/**
 * Delegate for ImageGeneratorFamily items, the class handed to DelegateAdapter; both callbacks
 * fire from views it builds.
 */
data class ImageGeneratorFamilyModeViewAdapterDelegate(
    val onDeployFamilyCallback: (ImageGeneratorFamily) -> Unit,
    val onModelSelectedCallback: (ImageGeneratorAiModeView) -> Unit,
) : DelegateAdapter<ImageGeneratorFamily, ImageGeneratorFamilyModeViewAdapterDelegate.FamilyViewHolder>(
    ImageGeneratorFamily::class.java
) {
    override fun createViewHolder(parent: ViewGroup): FamilyViewHolder {
        val binding =
            ImageGeneratorFamilyModelViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return FamilyViewHolder(binding)
    }

    override fun bindViewHolder(
        item: ImageGeneratorFamily,
        holder: FamilyViewHolder,
        payloads: List<DelegateAdapterItem.Payload>,
    ) {
        val modelAdapter = holder.adapter
        val family = item.family
        val models = item.models
        val node = holder.itemView

        val accessibilityString =
            "Family: ${family.name}, ${family.description}"
        node.contentDescription = accessibilityString
        val familyName = family.name
        val isSelected = family.isSelected

        // Populate family header
        holder.binding.apply {
            titleTv.text = familyName
        }

        with(holder.binding.recyclerView) {
            // Set up layout manager and adapter only once
            if (adapter == null) {
                layoutManager = holder.layoutManager
                adapter = modelAdapter
                setHasFixedSize(false)
                // Disable item animations during expansion
                itemAnimator = null
            }
            // Keeps at least 2 offscreen rows cached, or one per model: 1 model gives 2, and 5
            // models give 5.
            setItemViewCacheSize(if (models.size < 2) 2 else models.size)
            modelAdapter.submitList(models)
        }

        // Load family logo
        holder.binding.iconIv.load(family.logo.takeIf { it.isNotEmpty() }?.let { normalizeImageUrl(it) })

        // Handle expand/collapse state change
        val previousExpanded = holder.expanded.takeIf { holder.boundFamilyName == familyName }
        // previousExpanded above is null on the first bind, or when this holder last showed
        // another family, so only a rebind of the same family can count as a state change.
        holder.boundFamilyName = familyName
        // Example: the holder last showed family A collapsed and A now arrives selected, so
        // previous is false and isSelected is true, and the list animates; if it last showed
        // family B, previous is null and nothing animates.
        val isStateChange = previousExpanded != null && previousExpanded != isSelected
        holder.expanded = isSelected

        holder.apply {
            // Cancel any ongoing animation
            if (!isStateChange) {
                // Cancelling runs the old animator's cancel and end listeners, which can hide the
                // list or clear the tag, so the assignments below must come after it.
                heightAnimator?.cancel()
                heightAnimator = null
                with(binding.recyclerView) {
                    val params = layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    alpha = 1f
                    visibility = if (isSelected) View.VISIBLE else View.GONE
                    tag = isSelected
                }
            } else {
                // Acts only if an animation is running or the list's visibility disagrees with the
                // selection; a visible list that is still selected needs nothing.
                if (heightAnimator != null || (binding.recyclerView.visibility == View.VISIBLE) != isSelected) {
                    // Target of the running animation, read from the tag written when it started;
                    // null when no animation runs.
                    val pendingExpand =
                        if (heightAnimator != null && binding.recyclerView.tag is Boolean) {
                            binding.recyclerView.tag as Boolean
                        } else null
                    // If the running animation already heads toward isSelected, it is left alone;
                    // otherwise it is replaced and reverses from its current height.
                    if (pendingExpand != isSelected) {
                        // Cancelling first lets the old end listener clear heightAnimator and the
                        // tag and reset the params height before the new animator is built.
                        heightAnimator?.cancel()
                        val startHeight: Int
                        val endHeight: Int
                        with(binding.recyclerView) {
                            if (isSelected) {
                                visibility = View.VISIBLE
                                // Measures at the parent's width minus the list's side margins
                                // (for example 1080 minus 16 and 16 gives 1048) and with an
                                // unbounded height, so measuredHeight is the full content height
                                // the expansion ends at.
                                val parentWidth = (parent as View).width
                                val startParams = layoutParams as? ViewGroup.MarginLayoutParams
                                val contentWidth = parentWidth -
                                        (startParams?.leftMargin ?: 0) -
                                        (startParams?.rightMargin ?: 0)
                                val widthSpec =
                                    View.MeasureSpec.makeMeasureSpec(
                                        contentWidth,
                                        View.MeasureSpec.EXACTLY
                                    )
                                val heightSpec =
                                    View.MeasureSpec.makeMeasureSpec(
                                        0,
                                        View.MeasureSpec.UNSPECIFIED
                                    )
                                measure(widthSpec, heightSpec)
                                // Expansion starts from the view's current height, so an
                                // interrupted collapse grows back from where it stopped.
                                startHeight =
                                    if (height == ViewGroup.LayoutParams.WRAP_CONTENT) 0 else height
                                endHeight = measuredHeight
                            } else {
                                startHeight = if (height > 0) height else measuredHeight
                                endHeight = 0
                            }
                            tag = isSelected
                            setLayerType(View.LAYER_TYPE_HARDWARE, null)
                            heightAnimator = ValueAnimator.ofInt(startHeight, endHeight).apply {
                                duration = 200L
                                interpolator = FastOutSlowInInterpolator()
                                // Each frame writes the animated value into the params height and
                                // assigns the params back, so the list lays out again at that
                                // height.
                                addUpdateListener { animator ->
                                    val value =
                                        animator.animatedValue as Int
                                    layoutParams?.apply {
                                        height = value
                                        // Only a collapse fades, with alpha at 1 minus the
                                        // animated fraction; halfway through a 300 to 0 collapse
                                        // the height is 150 and alpha is 0.5.
                                        if (!isSelected) {
                                            this@with.alpha =
                                                1f - animator.animatedFraction
                                        }
                                        layoutParams = this
                                    }
                                }
                                addListener(
                                    object :
                                        AnimatorListenerAdapter() {
                                        // On finish the list goes back to WRAP_CONTENT and full
                                        // alpha, and a collapse ends as GONE, matching what the
                                        // non-animated branch sets.
                                        override fun onAnimationEnd(animation: Animator) {
                                            tag = null
                                            holder.heightAnimator = null
                                            layoutParams?.apply {
                                                if (!isSelected) {
                                                    binding.recyclerView.visibility =
                                                        View.GONE
                                                }
                                                binding.recyclerView.alpha = 1f
                                                height = ViewGroup.LayoutParams.WRAP_CONTENT
                                                binding.recyclerView.layoutParams =
                                                    this
                                            }
                                        }

                                        override fun onAnimationCancel(animation: Animator) {
                                            // Clears the tag only while it still holds this
                                            // animator's own target; the end listener, which
                                            // cancel also triggers, does the rest of the reset.
                                            if (tag == isSelected) {
                                                tag = null
                                            }
                                            holder.heightAnimator = null
                                        }
                                    }
                                )
                            }
                            heightAnimator?.start()
                        }
                    }
                }
            }
        }


        // Animate arrow rotation
        val targetRotation = if (isSelected) 90f else 0f
        holder.binding.apply {
            // The arrow turns to 90 degrees when expanded and 0 when collapsed; it animates only
            // on a state change, so first and recycled binds set it at once.
            if (isStateChange) {
                arrowIv.animate()
                    .rotation(targetRotation)
                    .setDuration(200L)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .start()

            } else {
                arrowIv.rotation = targetRotation
            }

            // Handle header click
            holder.itemView.setOnClickListener {
                // Set on every bind, so the click always passes the item this holder currently
                // shows.
                onDeployFamilyCallback(item)
            }
        }
    }

    inner class FamilyViewHolder(
        val binding: ImageGeneratorFamilyModelViewBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Inner class, so each holder's own adapter, with one delegate under key 0 built with
         * false, can forward each picked model to onModelSelectedCallback.
         */
        val adapter =
            CompositeAdapter(
                SparseArray<DelegateAdapter<*, *>>().apply {
                    put(
                        0,
                        ImageModelDelegateAdapter(
                            false
                        ) {
                            onModelSelectedCallback(it)
                        }
                    )
                },
            )
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)

        // --- Animation State Properties ---
        // Track the last known expanded state to differentiate initial binds from user interactions.
        // Null indicates the first bind, false/true represent subsequent states.
        var expanded: Boolean? = null

        // Name of the family last bound to this holder, so a recycled bind is not animated.
        var boundFamilyName: Any? = null

        /**
         * Animator now resizing the inner list, or null; its end and cancel listeners set it back
         * to null.
         */
        var heightAnimator: ValueAnimator? = null

    }

}
