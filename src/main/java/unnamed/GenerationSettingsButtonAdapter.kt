/*
 * Binds GenerationSettings items whose id is -1 to a selectable card button in a delegate-based
 * RecyclerView adapter. createViewHolder inflates the layout and gathers its views into a
 * GenericButtonBinding, throwing if any view is missing. bindViewHolder sets the icon and title,
 * then shows isSelected through the card stroke, the card margin and a check mark. It animates
 * only when the holder's remembered previous state differs. onViewRecycled stops running
 * animations and forgets that state, so the next bind snaps instead of animating.
 */
package unnamed

import android.animation.ValueAnimator
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.card.MaterialCardView

/**
 * listener receives the bound item on every tap of the button's root layout.
 */
class GenerationSettingsButtonAdapter(@JvmField val listener: (GenerationSettings) -> Unit) : DelegateAdapter<GenerationSettings, RecyclerView.ViewHolder>(GenerationSettings::class.java) {
    /**
     * Holds per-holder animation state so that consecutive binds of one holder can tell a
     * selection change from a fresh bind.
     */
    inner class ViewHolder(@JvmField val binding: GenericButtonBinding) : RecyclerView.ViewHolder(binding.layout) {

        /**
         * Display metrics used to convert the dp stroke and margin sizes to pixels.
         */
        @JvmField
        val metrics: DisplayMetrics = itemView.resources.displayMetrics

        // Selection state of the previous bind; null until the holder is bound
        @JvmField
        var wasSelected: Boolean? = null

        /**
         * The running margin animation, kept so that a newer bind or a recycle can cancel it
         * before it writes stale margins.
         */
        @JvmField
        var marginAnimator: ValueAnimator? = null

    }
    
    override // com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
    /**
     * Claims only items whose id equals -1.
     */
    fun isFoViewType(item: GenerationSettings): Boolean {
        return item.id == -1
    }
    
    override // com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false so RecyclerView adds the view itself, while parent still supplies
        // the layout params.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.image_generator_style_generic_button_view, parent, false)
        // Views are checked in a fixed order, and the first missing one throws a
        // NullPointerException naming its resource. cardSlot is required but not kept in the
        // binding.
        val cardSlot = ViewLookup.findViewByIdInTree<Space>(R.id.cardSlot, root)
        if (cardSlot != null) {
            val layout = root as ConstraintLayout
            val materialCard = ViewLookup.findViewByIdInTree<MaterialCardView>(R.id.materialCard, root)
            if (materialCard != null) {
                val optionIconIv = ViewLookup.findViewByIdInTree<ImageView>(R.id.optionIconIv, root)
                if (optionIconIv != null) {
                    val selectedCheckIv = ViewLookup.findViewByIdInTree<ImageView>(R.id.selectedCheckIv, root)
                    if (selectedCheckIv != null) {
                        val titleTv = ViewLookup.findViewByIdInTree<TextView>(R.id.titleTv, root)
                        if (titleTv != null) {
                            return ViewHolder(GenericButtonBinding(layout, materialCard, optionIconIv, selectedCheckIv, titleTv))
                        }
                        val resources = root.getResources()
                        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.titleTv))
                    }
                    val resources2 = root.getResources()
                    throw NullPointerException("Missing required view with ID: " + resources2.getResourceName(R.id.selectedCheckIv))
                }
                val resources3 = root.getResources()
                throw NullPointerException("Missing required view with ID: " + resources3.getResourceName(R.id.optionIconIv))
            }
            val resources4 = root.getResources()
            throw NullPointerException("Missing required view with ID: " + resources4.getResourceName(R.id.materialCard))
        }
        val resources5 = root.getResources()
        throw NullPointerException("Missing required view with ID: " + resources5.getResourceName(R.id.cardSlot))
    }
    
    override // com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
    fun bindViewHolder(item: GenerationSettings, holder: RecyclerView.ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val genIcon: GenerationSettings = item
        // The cast holds because createViewHolder only returns this adapter's ViewHolder.
        val vh: ViewHolder = holder as ViewHolder
        val binding: GenericButtonBinding = vh.binding
        val labelText = genIcon.title
        val iconResId = genIcon.iconResId
        // With no iconResId, the ImageView is cleared so a recycled holder shows no stale image.
        if (iconResId != null) {
            val resId = iconResId.toInt()
            val request = ImageRequestBuilder(binding.optionIconIv)
            request.fetchById(300)
            request.loadResource(resId)
        } else {
            binding.optionIconIv.setImageDrawable(null)
        }
        binding.titleTv.setText(labelText)
        val nowSelected = genIcon.isSelected
        val metrics = vh.metrics
        val wasSelected = vh.wasSelected
        // Stored before branching so the next bind compares against this one.
        vh.wasSelected = nowSelected
        val materialCard = binding.materialCard
        val selectedCheck = binding.selectedCheck
        // At density 2.0, 2dp gives a 4px stroke and 12dp gives a 24px margin. toInt truncates, so
        // 12dp at density 2.625 (31.5) gives 31.
        val strokePx = if (nowSelected) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, metrics).toInt() else 0
        materialCard.setStrokeWidth(strokePx)
        val marginPx = if (nowSelected) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, metrics).toInt() else 0
        // Animates only when a previous state exists and differs. The first bind after creation or
        // recycle (wasSelected null) and rebinds with an unchanged state take the snap path.
        if ((wasSelected != null) && (wasSelected != nowSelected)) {
            val anim = vh.marginAnimator
            if (anim != null) anim.cancel()
            val mlp = materialCard.getLayoutParams()
            val mlpt = if (mlp is ViewGroup.MarginLayoutParams) mlp else null
            // Starts from the card's current start margin, so an interrupted animation continues
            // from where it stopped: deselecting midway at 10px runs 10 to 0 rather than jumping
            // to 24 first.
            val start = intArrayOf(if (mlpt == null) 0 else mlpt.getMarginStart(), marginPx)
            val newAnim = ValueAnimator.ofInt(*start)
            newAnim.setDuration(200L)
            newAnim.addUpdateListener { animator ->
                // Each frame applies the animated margin on all four sides, as the snap path does.
                val margin = animator.animatedValue as Int
                (materialCard.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.setMargins(margin, margin, margin, margin)
                    materialCard.layoutParams = it
                }
            }
            newAnim.start()
            vh.marginAnimator = newAnim
            // Cancelling first drops a pending hide from an earlier shrink, because
            // ViewPropertyAnimator skips withEndAction on cancel. Without this, a quick reselect
            // could end invisible.
            selectedCheck.animate().cancel()
            if (nowSelected) {
                // Scale is zeroed before showing so the check grows from nothing instead of
                // flashing at full size.
                selectedCheck.setScaleX(0.0f)
                selectedCheck.setScaleY(0.0f)
                selectedCheck.setVisibility(View.VISIBLE)
                selectedCheck.animate()
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setDuration(200L)
                    .start()
            } else {
                // Visibility turns INVISIBLE only after the shrink finishes, and the check keeps
                // its layout space.
                selectedCheck.animate()
                    .scaleX(0.0f)
                    .scaleY(0.0f)
                    .setDuration(200L)
                    .withEndAction { selectedCheck.visibility = View.INVISIBLE }
                    .start()
            }
        } else {
            val anim2 = vh.marginAnimator
            if (anim2 != null) anim2.cancel()
            // Clearing the reference leaves nothing stale for onViewRecycled or later binds to
            // cancel.
            vh.marginAnimator = null
            val mlp2 = materialCard.getLayoutParams()
            val mlpt2 = if (mlp2 is ViewGroup.MarginLayoutParams) mlp2 else null
            // Margins are left unchanged when the card's layout params are not margin params.
            if (mlpt2 != null) {
                mlpt2.setMargins(marginPx, marginPx, marginPx, marginPx)
                materialCard.setLayoutParams(mlpt2)
            }
            selectedCheck.animate().cancel()
            if (nowSelected) {
                selectedCheck.setScaleX(1.0f)
                selectedCheck.setScaleY(1.0f)
                selectedCheck.setVisibility(View.VISIBLE)
            } else {
                selectedCheck.setScaleX(0.0f)
                selectedCheck.setScaleY(0.0f)
                selectedCheck.setVisibility(View.INVISIBLE)
            }
        }
        // Reassigned on every bind so a recycled holder reports its current item, not one from an
        // earlier bind.
        binding.layout.setOnClickListener { listener(genIcon) }
    }
    
    override // com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
    fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val vh = holder as ViewHolder
        val anim = vh.marginAnimator
        if (anim != null) anim.cancel()
        vh.marginAnimator = null
        val iv = vh.binding.selectedCheck
        iv.animate().cancel()
        // Resetting to null makes the next bind snap to its state, so a reused holder never
        // animates from another item's selection.
        vh.wasSelected = null
    }
}
