package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

/**
 * Binds a SeedViewItem row with a switch that shows or hides the seed input, and a text field
 * holding the seed.
 */
class SeedOptionAdapter(
    /** Receives the switch state (the options view model's SeedToggled event). */
    val dispatcher: (Boolean) -> Unit,
    /** Receives the typed seed, null when the field is empty or not a number. */
    val onChange: (Int?) -> Unit
) : DelegateAdapter<SeedViewItem, SeedOptionAdapter.SeedOptionViewHolder>(SeedViewItem::class.java) {

    inner class SeedOptionViewHolder(val binding: SeedOptionViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the watcher added on the last bind so the next bind can remove it. Without this,
         * watchers pile up on recycled rows.
         */
        var textWatcher: SeedTextWatcher? = null
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The binding throws naming the first of the four views missing from the layout.
        return SeedOptionViewHolder(SeedOptionViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun bindViewHolder(item: SeedViewItem, holder: SeedOptionViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        val binding = holder.binding

        val seedSwitch = binding.seedSwitch
        // The listener is cleared first so that setting isChecked from the item does not fire it
        // as a user change.
        seedSwitch.setOnCheckedChangeListener(null)
        seedSwitch.isChecked = item.isActive
        seedSwitch.setOnCheckedChangeListener { _, isChecked -> dispatcher(isChecked) }

        if (item.isActive) {
            binding.seedInputLayout.visibility = View.VISIBLE
        } else {
            binding.seedInputLayout.visibility = View.GONE
        }

        // A null seed is shown as an empty field.
        val seed = item.seed ?: ""

        val editText = binding.seedEditText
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
