/*
 * Binds a VideoUnlimitedModeItem into a RecyclerView row and passes the item class to
 * DelegateAdapter. Each bind rewrites the switch, the texts, the priority card and the learn-more
 * link from the item. Optional views whose text is empty are hidden. User actions go back through
 * the two constructor callbacks. Payloads are ignored, so every bind is a full rebind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import androidx.core.view.isVisible
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial

class UnlimitedModeOptionAdapter(
    /** Receives the new switch state. */
    val onUnlimitedToggled: (Boolean) -> Unit,
    /** Receives null from the info icon and the item from the learn-more link. */
    val onLearnMoreClicked: (VideoUnlimitedModeItem?) -> Unit,
) : DelegateAdapter<VideoUnlimitedModeItem, UnlimitedModeOptionAdapter.ViewHolder>(VideoUnlimitedModeItem::class.java) {

    /**
     * Keeps the binding, so bindViewHolder reaches each view through its fields.
     */
    inner class ViewHolder(val binding: VideoUnlimitedModeOptionViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun bindViewHolder(item: VideoUnlimitedModeItem, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder.binding) {
            unlimitedSwitch.apply {
                text = item.title
                // Clearing the listener before setting isChecked keeps that change made in code
                // from reaching onUnlimitedToggled; the listener is attached again afterwards.
                setOnCheckedChangeListener(null)
                isChecked = item.isActive
                isEnabled = item.isEnabled
                setOnCheckedChangeListener { _, isChecked ->
                    onUnlimitedToggled.invoke(isChecked)
                }
            }

            descriptionTv.text = item.description

            spentTv.apply {
                text = item.spentText
                // An empty spentText hides the view; the isVisible setter switches between VISIBLE
                // and GONE.
                isVisible = item.spentText.isNotEmpty()
            }

            priorityCard.isVisible = item.showPriorityUsage

            // When the card is hidden, its bar and texts keep whatever an earlier item bound into
            // this reused view.
            if (item.showPriorityUsage) {
                priorityBar.setProgressCompat(item.usagePercent, false)
                resetTv.text = item.resetText
                secondDescriptionTv.text = item.secondDescription
                secondDescriptionTv.isVisible = item.secondDescription.isNotEmpty()
            }

            priorityInfoIv.setOnClickListener {
                onLearnMoreClicked.invoke(null)
            }

            // An empty link text hides the link with GONE and keeps its old click listener.
            if (item.linkText.isEmpty()) {
                learnMoreTv.visibility = View.GONE
            } else {
                learnMoreTv.isVisible = true
                learnMoreTv.text = item.linkText
                // The lambda captures the item from this bind, so a reused row reports the item
                // most recently bound into it.
                learnMoreTv.setOnClickListener {
                    onLearnMoreClicked.invoke(item)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The binding names the first view missing from the layout; priorityLabelTv must exist
        // but is not used.
        return ViewHolder(VideoUnlimitedModeOptionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
