/*
 * Supplies the row for AppsSwitchItem entries in a delegate-based RecyclerView adapter.
 * createViewHolder inflates the switch row layout and binds its three child views by hand.
 * bindViewHolder then hands each item to the holder's render. render fills the title and shows the
 * info icon only when the item has an info label or message. It sends icon taps to
 * infoClickHandler and switch changes to switchHandler.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.materialswitch.MaterialSwitch

class AppsSwitchDelegate(
    val infoClickHandler: ToggleChangedHandler,
    val switchHandler: SwitchInfoClick
) : DelegateAdapter<AppsSwitchItem, AppsSwitchDelegate.AppsSwitchViewHolder>(AppsSwitchItem::class.java) {

    /**
     * Payloads are ignored, so every bind redraws the whole row from the item.
     */
    override fun bindViewHolder(
        item: AppsSwitchItem,
        viewHolder: AppsSwitchViewHolder,
        payloads: List<Any?>
    ) {
        viewHolder.render(item)
    }

    override fun createViewHolder(parent: ViewGroup): AppsSwitchViewHolder {
        val view = LayoutInflation.inflate(parent, R.layout.item_form_field_apps_switch, parent, false)
        // Binds the inflated layout by hand; the id of the first missing child is reported
        var missingId = R.id.infoIv
        val infoIv = ViewLookup.findChildViewById(R.id.infoIv, view) as ImageView?
        if (infoIv != null) {
            missingId = R.id.switchMaterial
            val switchMaterial = ViewLookup.findChildViewById(R.id.switchMaterial, view) as MaterialSwitch?
            if (switchMaterial != null) {
                missingId = R.id.titleTv
                val titleTv = ViewLookup.findChildViewById(R.id.titleTv, view) as TextView?
                if (titleTv != null) {
                    val root = view as ConstraintLayout
                    return AppsSwitchViewHolder(
                        UseImageBottomSheetBinding(infoIv, root, switchMaterial, titleTv)
                    )
                }
            }
        }
        // This is reached when any child lookup returns null, and missingId then holds the first
        // id not found; for example, a layout without titleTv reports titleTv. The function
        // compiles only because this call never returns normally.
        ErrorHelpers.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class AppsSwitchViewHolder(val binding: UseImageBottomSheetBinding) :
        RecyclerView.ViewHolder(binding.fragmentManager) {

            fun render(item: AppsSwitchItem) {
                with(binding) {
                    titleTv.text = item.title
                    val info = item.infoLabel
                    // The icon is hidden only when both texts are null or blank. Its listener is
                    // cleared as well, so a recycled holder cannot fire the previous item's
                    // handler.
                    if (info.isNullOrBlank() && item.infoMessage.isNullOrBlank()) {
                        infoIv.visibility = View.GONE
                        infoIv.setOnClickListener(null)
                    } else {
                        infoIv.visibility = View.VISIBLE
                        infoIv.setOnClickListener {
                            infoClickHandler.OnAction(item)
                        }
                    }
                    val switch: MaterialSwitch = switchMaterial

                    // The listener is detached before setting isChecked; otherwise restoring a
                    // recycled row's state would call switchHandler as if the user had toggled it.
                    switch.setOnCheckedChangeListener(null)
                    switch.isChecked = item.checked
                    switch.setOnCheckedChangeListener { _, isChecked ->
                        switchHandler.switchFun(item, isChecked)
                    }
                }
            }
        }
}
