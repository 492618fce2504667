package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Binds UnlimitedModeItem rows and sends switch and learn-more events to the two callbacks.
 */
class UnlimitedModeOptionAdapter(
    val onUnlimitedToggled: CreationsStateFunction,
    val onLearnMoreClicked: PriorityUsageToggle,
) : DelegateAdapter<UnlimitedModeItem>(UnlimitedModeItem::class.java) {

    inner class ViewHolder(val binding: FragmentRenderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun bindViewHolder(item: UnlimitedModeItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        with((holder as ViewHolder).binding) {
            switchUnlimited.apply {
                text = item.switchText
                // The listener is removed first so that setting isChecked on a recycled holder
                // does not call onUnlimitedToggled.
                setOnCheckedChangeListener(null)
                isChecked = item.checked
                isEnabled = item.enabled
                setOnCheckedChangeListener { _, isChecked ->
                    onUnlimitedToggled.invoke(isChecked)
                }
            }

            descriptionTv.text = item.description

            spentTv.apply {
                text = item.spentText
                // An empty spentText hides the view.
                visible = item.spentText.isNotEmpty()
            }

            priorityCard.visible = item.showPriority

            // When showPriority is false, the bar and texts keep values from an earlier bind, but
            // the card is hidden.
            if (item.showPriority) {
                priorityBar.setProgressCompat(item.priorityProgress, false)
                resetTv.text = item.priorityLabel
                secondDescriptionTv.text = item.secondDescription
                secondDescriptionTv.visible = item.secondDescription.isNotEmpty()
            }

            priorityInfoIv.setOnClickListener {
                // The info icon passes null and the learn-more link passes the item, so the
                // receiver can tell the two taps apart.
                onLearnMoreClicked.invoke(null)
            }

            // An empty learnMore hides the link with GONE and keeps its old click listener.
            if (item.learnMore.isEmpty()) {
                learnMoreTv.visibility = View.GONE
            } else {
                learnMoreTv.visible = true
                learnMoreTv.text = item.learnMore
                learnMoreTv.setOnClickListener {
                    onLearnMoreClicked.invoke(item)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_unlimited_mode_option_view, parent, false)
        // Binds the inflated layout, remembering the id of the first missing view for the error
        var id = R.id.descriptionTv
        val descriptionTv = ksb.c(R.id.descriptionTv, view) as TextView?
        if (descriptionTv != null) {
            id = R.id.learnMoreTv
            val learnMoreTv = ksb.c(R.id.learnMoreTv, view) as TextView?
            if (learnMoreTv != null) {
                id = R.id.priorityBar
                val priorityBar = ksb.c(R.id.priorityBar, view) as LinearProgressIndicator?
                if (priorityBar != null) {
                    id = R.id.priorityCard
                    val priorityCard = ksb.c(R.id.priorityCard, view) as MaterialCardView?
                    if (priorityCard != null) {
                        id = R.id.priorityInfoIv
                        val priorityInfoIv = ksb.c(R.id.priorityInfoIv, view) as ImageView?
                        if (priorityInfoIv != null) {
                            id = R.id.priorityLabelTv
                            // priorityLabelTv must exist in the layout, but the binding does not
                            // keep it.
                            if ((ksb.c(R.id.priorityLabelTv, view) as TextView?) != null) {
                                id = R.id.resetTv
                                val resetTv = ksb.c(R.id.resetTv, view) as TextView?
                                if (resetTv != null) {
                                    id = R.id.secondDescriptionTv
                                    val secondDescriptionTv = ksb.c(R.id.secondDescriptionTv, view) as TextView?
                                    if (secondDescriptionTv != null) {
                                        id = R.id.spentTv
                                        val spentTv = ksb.c(R.id.spentTv, view) as TextView?
                                        if (spentTv != null) {
                                            id = R.id.unlimitedSwitch
                                            val unlimitedSwitch = ksb.c(R.id.unlimitedSwitch, view) as SwitchMaterial?
                                            if (unlimitedSwitch != null) {
                                                // The layout root must be a LinearLayout, or this
                                                // cast fails.
                                                val layout = view as LinearLayout
                                                val binding = FragmentRenderBinding(
                                                    layout, descriptionTv, learnMoreTv, priorityBar, priorityCard,
                                                    priorityInfoIv, resetTv, secondDescriptionTv, spentTv, unlimitedSwitch
                                                )
                                                return ViewHolder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. id then holds that view's resource id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
