/*
 * Shows a reusable prompt as a RecyclerView row with the prompt text, a specs summary, a model
 * logo and a row of badge icons, and a tap on the row reports the item to listener. Holders are
 * reused, so each bind rewrites every view it touches.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.daltarel.freepik.R
import coil.load
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

internal class ReusePromptAdapter(
    /** Receives the tapped item. */
    private val listener: (ReusePromptItem) -> Unit
) : DelegateAdapter<ReusePromptItem, ReusePromptAdapter.ReusePromptViewHolder>(ReusePromptItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ReusePromptViewHolder(
            ItemReusePromptBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun bindViewHolder(item: ReusePromptItem, holder: ReusePromptViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val promptItem = item
        val viewHolder = holder
        val binding = viewHolder.binding

        binding.apply {
            promptTv.text = promptItem.prompt
            metaTv.text = promptItem.specsSummary

            val logoUrl = promptItem.modelLogoUrl
            // A null or blank URL falls back to a local icon tinted like the meta text. A loaded
            // logo clears the tint so that its own colors show and a reused holder doesn't keep
            // the tint.
            if (logoUrl.isNullOrBlank()) {
                modelLogoIv.imageTintList = metaTv.textColors
                modelLogoIv.setImageResource(R.drawable.ic_history_16)
            } else {
                modelLogoIv.imageTintList = null
                modelLogoIv.load(normalizeImageUrl(logoUrl))
            }

            // Badges are rebuilt on each bind; without clearing, a reused holder would append to
            // the previous item's badges.
            badgesRow.removeAllViews()
            val badgeSize = root.resources.getDimensionPixelSize(R.dimen.icon_small_size)
            val badgeMargin = root.resources.getDimensionPixelSize(R.dimen.gap_tiny)

            promptItem.badgeIcons.forEach { iconRes ->
                val badgeView = ImageView(root.context).apply {
                    setImageResource(iconRes)
                    imageTintList = metaTv.textColors
                    // Badges are decorative, so screen readers skip them.
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }

                val params = ViewGroup.MarginLayoutParams(badgeSize, badgeSize).apply {
                    // Every badge gets the start margin, including the first one.
                    marginStart = badgeMargin
                }

                badgesRow.addView(badgeView, params)
            }

            // This replaces the previous bind's listener, so taps report the item from the latest
            // bind.
            root.setOnClickListener {
                listener(promptItem)
            }
        }
    }

    inner class ReusePromptViewHolder(val binding: ItemReusePromptBinding) :
        RecyclerView.ViewHolder(binding.root)
}
