package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.MenuSubscriptionView

class SubscriptionMenuAdapter(private val itemClick: (MenuSubscriptionView) -> Unit) :
    DelegateAdapter<MenuSubscriptionView, SubscriptionMenuAdapter.SubscriptionViewHolder>(MenuSubscriptionView::class.java) {

    override fun bindViewHolder(item: MenuSubscriptionView, holder: SubscriptionViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        holder.binding.planTitleTv.text = item.subscription

        // The root LinearLayout is the click target.
        holder.binding.root.setOnClickListener { itemClick(item) }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        // Not attached to the parent here. RecyclerView adds the view itself. The binding checks
        // the arrow, icon, option title and plan title, and reports the first one missing.
        SubscriptionViewHolder(MenuSubscriptionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class SubscriptionViewHolder(val binding: MenuSubscriptionViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
