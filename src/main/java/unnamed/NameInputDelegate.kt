/*
 * Binds NameInputItem rows of type NAME to a styled text field and reports each edit to
 * onTextChange as the whole current text. Each view holder owns one NameTextWatcher.
 * bindViewHolder detaches it, writes model.name only when that differs from the shown text, and
 * then attaches it again. This way, rebinding does not send the model's value back as an edit, and
 * it does not reset text the user has just typed. Colors are applied again on every bind.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

/**
 * [DelegateAdapter] of [NameInputItem]
 */
internal class NameInputDelegate(
    private val onTextChange: OnTextChange,
) : DelegateAdapter<NameInputItem>(NameInputItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemElementNameInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NameInputViewHolder(binding)
    }

    override fun bindViewHolder(
        model: NameInputItem,
        vh: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) = with(vh as NameInputViewHolder) {
        with(binding) {
            with(root) {
                // Title label
                labelTv.setTextColor(context.getColor(R.color.mc_brand_off_white_dark))

                // Text field
                with(nameInputLayout) {
                    setBoxStrokeColor(
                        root.context.getColor(R.color.mc_text_black_foreground_3),
                    )
                    setHintTextColor(
                        ColorResources.getColorStateList(root.context, R.color.mc_text_foreground_3b),
                    )
                    setBoxBackgroundColorResource(R.color.mc_surface_card)
                }
                with(nameInputEt) {
                    setTextColor(root.context.getColor(R.color.mc_brand_off_white_dark))
                    setHintTextColor(
                        root.context.getColor(R.color.mc_text_foreground_3b),
                    )
                    // Detached before setText: otherwise writing the model's name would fire
                    // afterTextChanged and report that value to onTextChange as if the user had
                    // typed it.
                    removeTextChangedListener(watcher)
                    // Equal text is left alone, which keeps the cursor in place. For example,
                    // after the user types "Ann" and the model comes back as "Ann", setText is not
                    // called.
                    if (text.toString() != model.name) {
                        setText(model.name)
                    }
                    addTextChangedListener(watcher)
                }
            }
        }
    }

    /**
     * This delegate takes a NameInputItem only when its type is NAME.
     */
    override fun isFoViewType(model: NameInputItem): Boolean = model.type == NameInputItem.Type.NAME

    /**
     * [RecyclerView.ViewHolder] for [NameInputItem]
     */
    private inner class NameInputViewHolder(
        val binding: ItemElementNameInputBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One watcher is made per holder, so the same instance can be removed and added again on
         * each bind.
         */
        val watcher = NameTextWatcher(this@NameInputDelegate)
    }

    /**
     * Listen to the user input text
     */
    private class NameTextWatcher(val delegate: NameInputDelegate) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is skipped; otherwise the full text, not the changed range, is
            // passed on.
            val newText = s?.toString() ?: return
            delegate.onTextChange.invoke(newText)
        }
    }
}
