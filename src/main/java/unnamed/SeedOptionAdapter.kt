package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Binds a SeedViewItem row with a switch that shows or hides the seed input, and a text field
 * holding the seed.
 */
class SeedOptionAdapter(
    val dispatcher: StateEventDispatcher,
    val dismissCallback: DismissCallback
) : DelegateAdapter<SeedViewItem, SeedOptionAdapter.SeedOptionViewHolder>(SeedViewItem::class.java) {

    inner class SeedOptionViewHolder(val binding: ViewBindingHolder) :
        RecyclerView.ViewHolder(binding.rootView as ConstraintLayout) {

        /**
         * Holds the watcher added on the last bind so the next bind can remove it. Without this,
         * watchers pile up on recycled rows.
         */
        var textWatcher: SeedTextWatcher? = null
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val root = ObjectFactory.inflateView(parent, R.layout.seed_option_view, parent, false)
        // Tracks the first view not yet found, so the exception below names the missing one.
        var missingId = R.id.descriptionTv

        if (InternalUtils.findViewByIdInTree(R.id.descriptionTv, root) as TextView? != null) {
            missingId = R.id.seedEditText
            val seedEditText = InternalUtils.findViewByIdInTree(R.id.seedEditText, root) as TextInputEditText?
            if (seedEditText != null) {
                missingId = R.id.seedInputLayout
                val seedInputLayout = InternalUtils.findViewByIdInTree(R.id.seedInputLayout, root) as TextInputLayout?
                if (seedInputLayout != null) {
                    missingId = R.id.seedSwitch
                    val seedSwitch = InternalUtils.findViewByIdInTree(R.id.seedSwitch, root) as SwitchMaterial?
                    if (seedSwitch != null) {
                        val binding = ViewBindingHolder(root as ConstraintLayout, seedEditText, seedInputLayout, seedSwitch)
                        return SeedOptionViewHolder(binding)
                    }
                }
            }
        }

        // Reached only when one of the four views is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(item: SeedViewItem, holder: SeedOptionViewHolder, payloads: List<Any>) {
        val binding = holder.binding

        val seedSwitch = binding.seedSwitch as SwitchMaterial
        // The listener is cleared first so that setting isChecked from the item does not fire it
        // as a user change.
        seedSwitch.setOnCheckedChangeListener(null)
        seedSwitch.isChecked = item.isActive
        seedSwitch.setOnCheckedChangeListener(SeedSwitchListener(this))

        if (item.isActive) {
            (binding.seedInputLayout as TextInputLayout).visibility = View.VISIBLE
        } else {
            (binding.seedInputLayout as TextInputLayout).visibility = View.GONE
        }

        // A null seed is shown as an empty field.
        val seed = item.seed ?: ""

        val editText = binding.seedEditText as TextInputEditText
        val oldWatcher = holder.textWatcher

        if (oldWatcher != null) {
            // The old watcher is removed before setText, so the bind's own text change is not
            // reported as typing.
            editText.removeTextChangedListener(oldWatcher)
        }

        // Only rewrite the text when it changed, so the cursor is not reset while typing
        if (editText.text?.toString() != seed) {
            editText.setText(seed)
            // Puts the cursor at the end of the new text.
            editText.setSelection(seed.length)
        }

        val seedTextWatcher = SeedTextWatcher(this, editText)

        editText.addTextChangedListener(seedTextWatcher)
        holder.textWatcher = seedTextWatcher
    }
}
