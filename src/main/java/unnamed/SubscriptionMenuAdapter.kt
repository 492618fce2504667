package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.profile.presentation.model.MenuSubscriptionView

class SubscriptionMenuAdapter(private val itemClick: MenuClickHandler) :
    DelegateAdapter(MenuSubscriptionView::class.java) {

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // These casts assume only MenuSubscriptionView items and this adapter's holders arrive.
        // Anything else throws ClassCastException.
        val menuItem = item as MenuSubscriptionView
        val subscriptionVH = holder as SubscriptionViewHolder

        (subscriptionVH.binding.planTitleTv as TextView).text = menuItem.subscription

        (subscriptionVH.binding.layout as LinearLayout).setOnClickListener { itemClick.onMenuItemClick(menuItem) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Not attached to the parent here. RecyclerView adds the view itself.
        val view: View = ViewInflater.inflateView(parent, R.layout.menu_subscription_view, parent, false)
        val layout = view as LinearLayout
        // Tracks the first required child that is missing from the inflated layout.
        var missingId = R.id.optionArrowIv
        // Views are checked in order: arrow, icon, option title, plan title. The first absent one
        // is reported.
        if ((ViewFinder.findChildViewById(R.id.optionArrowIv, view) as ImageView?) != null) {
            missingId = R.id.optionIconIv
            if ((ViewFinder.findChildViewById(R.id.optionIconIv, view) as ImageView?) != null) {
                missingId = R.id.optionTitleTv
                if ((ViewFinder.findChildViewById(R.id.optionTitleTv, view) as TextView?) != null) {
                    missingId = R.id.planTitleTv
                    val planTitleTv = ViewFinder.findChildViewById(R.id.planTitleTv, view) as TextView?
                    if (planTitleTv != null) {
                        // The root LinearLayout is also the click target. The icon, arrow and
                        // option title are checked but not kept.
                        return SubscriptionViewHolder(ItemBinding(layout, layout, planTitleTv))
                    }
                }
            }
        }
        // Reached only when a lookup failed. The message gives that view's full resource name.
        throwNullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class SubscriptionViewHolder(val binding: ItemBinding) :
        RecyclerView.ViewHolder(binding.root as LinearLayout)
}
