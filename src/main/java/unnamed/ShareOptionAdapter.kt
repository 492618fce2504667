/*
 * Shows share options as card rows in a RecyclerView through the delegate adapter pattern. Items
 * whose option is not BACK are claimed by this delegate. createViewHolder inflates
 * share_option_item and gathers its child views into a ShareOptionViews bundle, which the holder
 * keeps, and bindViewHolder fills those views from each item. A disabled item gets a dimmed,
 * disabled card, and a click on an enabled card hands its option to the clickListener given to the
 * constructor.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.card.MaterialCardView

class ShareOptionAdapter(
	val clickListener: (ShareOption) -> Unit
) : DelegateAdapter<ShareOptionItem, ShareOptionAdapter.ShareOptionViewHolder>(ShareOptionItem::class.java) {

	/**
	 * Items with option BACK return false, so this delegate never creates or binds them.
	 */
	override fun isFoViewType(item: ShareOptionItem): Boolean =
		item.option != ShareOption.BACK

	override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context)
			.inflate(R.layout.share_option_item, parent, false)
		// Each lookup throws NullPointerException naming the missing ID, so a layout lacking a
		// view fails here at inflation rather than later during a bind.
		val container = view.findViewById<ConstraintLayout>(R.id.container)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.container))
		val iconIv = view.findViewById<ImageView>(R.id.iconIv)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iconIv))
		val labelTv = view.findViewById<TextView>(R.id.labelTv)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.labelTv))
		val shareCard = view.findViewById<MaterialCardView>(R.id.shareCard)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.shareCard))
		return ShareOptionViewHolder(
			ShareOptionViews(
				view as ConstraintLayout,
				container,
				iconIv,
				labelTv,
				shareCard
			)
		)
	}

	override fun bindViewHolder(model: ShareOptionItem, holder: ShareOptionViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
		with(holder) {
			val shareItem = model

			binding.shareCard.run {
				isEnabled = shareItem.enabled
				// Only the inner container is faded, to 40% opacity when disabled, while the
				// enabled state is set on the card itself.
				binding.container.alpha = if (shareItem.enabled) 1f else 0.4f
				setOnClickListener {
					// The check reads enabled from the item captured at bind time, so a click is
					// passed on only if that item was enabled.
					if (shareItem.enabled) {
						clickListener.invoke(shareItem.option)
					}
				}
			}

			binding.iconIv.apply {
				setImageResource(shareItem.iconRes)
				// Clearing the tint to null when tintWithForeground is false keeps a recycled
				// holder from carrying over the tint of an item bound earlier.
				imageTintList = if (shareItem.tintWithForeground) {
					ColorStateList.valueOf(binding.rootView.context.getColor(R.color.mc_text_foreground_1))
				} else {
					null
				}
			}

			binding.labelTv.setText(shareItem.labelRes)
		}
	}

	inner class ShareOptionViewHolder(val binding: ShareOptionViews) : RecyclerView.ViewHolder(binding.rootView)

	/** The views of share_option_item. */
	class ShareOptionViews(
		val rootView: ConstraintLayout,
		val container: ConstraintLayout,
		val iconIv: ImageView,
		val labelTv: TextView,
		val shareCard: MaterialCardView,
	)
}
