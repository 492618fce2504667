package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.DownloadsMenuItemView

/**
 * The downloads row of the profile menu: its title and the day's and total download counts; a tap
 * hands the row to [onDownloadsClick] (the screen opens the row's url).
 */
class ProfileObserverDelegate(private val onDownloadsClick: (DownloadsMenuItemView) -> Unit) :
    DelegateAdapter<DownloadsMenuItemView, ProfileObserverDelegate.ViewHolder>(DownloadsMenuItemView::class.java) {

    class ViewHolder(val binding: DownloadsMenuItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(DownloadsMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(model: DownloadsMenuItemView, holder: ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        with(holder.binding) {
            if (model.titleId != 0) downloadsTitleTv.setText(model.titleId)
            downloadsCountTv.text = "${model.downloadsToday}/${model.downloadsTotal}"
            root.setOnClickListener { onDownloadsClick(model) }
        }
    }
}
