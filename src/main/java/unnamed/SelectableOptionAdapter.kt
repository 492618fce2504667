package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class SelectableOptionAdapter(
    val listener: ActionWrapper3
) : DelegateAdapter<SelectableOption>(SelectableOption::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_selectable_option, parent, false)
        // missingId is moved forward before each lookup, so the exception names the first ID not
        // found.
        var missingId = R.id.checkIv
        val checkIv = ViewBindings.findChildViewById<ImageView>(view, R.id.checkIv)
        if (checkIv != null) {
            missingId = R.id.labelTv
            val labelTv = ViewBindings.findChildViewById<TextView>(view, R.id.labelTv)
            if (labelTv != null) {
                // The root itself must be a LinearLayout and fills both the first and last binding
                // slots.
                val layout = view as LinearLayout
                val binding = UseImageBottomSheetBinding(layout, checkIv, labelTv, layout)
                return SelectableOptionViewHolder(binding)
            }
        }
        // Reached only when checkIv or labelTv is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(
        t: Any,
        holder: RecyclerView.ViewHolder,
        payloads: List<Payload>
    ) {
        val option = t as SelectableOption
        val viewHolder = holder as SelectableOptionViewHolder
        val binding = viewHolder.binding
        binding.fragmentManager.text = option.label
        // GONE rather than INVISIBLE, so unchecked rows reserve no space for the check.
        binding.context.visibility = if (option.checked) View.VISIBLE else View.GONE
        // The click listener is set again on every bind, so it always receives the option bound
        // last.
        binding.imageLauncher.setOnClickListener { listener.invoke(option) }
    }

    inner class SelectableOptionViewHolder(val binding: UseImageBottomSheetBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
