/*
 * Renders TypeInputModel items of kind TYPE as a styled text input and reports every edit through
 * onInputChanged. Each bind reapplies the colours and then syncs the EditText with the model's
 * value while the holder's watcher is detached. Because of this, text set from the model is not
 * reported back as input. Each holder owns one watcher, which forwards the whole current text
 * after every change.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class TypeInputDelegateAdapter(private val onInputChanged: (String) -> Unit) :
    DelegateAdapter(TypeInputModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemElementTypeInputBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TypeInputViewHolder(binding)
    }

    /**
     * The cast assumes only TypeInputModel items reach this test; of those, only kind TYPE is
     * claimed.
     */
    override fun isFoViewType(data: Any): Boolean {
        return (data as TypeInputModel).type == TypeInputModel.Kind.TYPE
    }

    override fun bindViewHolder(data: Any, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val data = data as TypeInputModel
        val viewHolder = holder as TypeInputViewHolder
        val rootContext = viewHolder.binding.root.context
        viewHolder.binding.labelTv.setTextColor(rootContext.getColor(R.color.mc_brand_off_white_dark))
        with(viewHolder.binding.typeInputLayout) {
            boxStrokeColor = rootContext.getColor(R.color.mc_text_black_foreground_3)
            setHintTextColor(ContextCompat.getColorStateList(rootContext, R.color.mc_text_foreground_3b))

            setBoxBackgroundColorResource(R.color.mc_surface_card)
        }
        with(viewHolder.binding.typeInputEt) {
            setTextColor(rootContext.getColor(R.color.mc_brand_off_white_dark))
            setHintTextColor(rootContext.getColor(R.color.mc_text_foreground_3b))
            // Detaching first keeps the setText below from firing the watcher and calling
            // onInputChanged with the model's own value.
            removeTextChangedListener(viewHolder.watcher)
            val editTextValue = text.toString()
            // Text that already equals the model is left alone, so a rebind with the same value
            // does not replace it.
            if (editTextValue != data.value) {
                setText(data.value)
            }
            // Reattached after every bind; since it was removed just above, this watcher is
            // registered once per holder.
            addTextChangedListener(viewHolder.watcher)
        }
    }

    inner class TypeInputViewHolder(
        val binding: ItemElementTypeInputBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One watcher per holder, reused across binds so it can be removed by reference.
         */
        val watcher = TypeInputTextWatcher()

        inner class TypeInputTextWatcher : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Sends the full text, not the changed range; a null Editable is ignored.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    onInputChanged(s.toString())
                }
            }
        }
    }
}
