/*
 * Shows video edit models in a RecyclerView and passes the tapped row's item to a listener. The
 * models are read from the fragment arguments in onViewCreated. They are handed to a composite
 * adapter whose single delegate draws each row as a checked text line. The binding exists from
 * onCreateView to onDestroyView.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class VideoEditModelSelectorFragment : BaseFragment() {

    companion object {

        /**
         * The caller must put an ArrayList of VideoEditModelItem under this key; without it the
         * list stays empty.
         */
        private const val ARG_MODELS = "arg_models"

    }

    private var binding: FragmentVideoEditModelSelectorBinding? = null
    /** The edit screen that opened the selector (ReferenceEditorHandler sets it); told the picked model. */
    var listener: Listener? = null

    fun interface Listener {
        fun updateSelectedModel(model: VideoEditModelItem)
    }

    /**
     * A tap is only passed to the listener; the row's checked mark is set from isSelected when the
     * row is bound.
     */
    private val adapter = CompositeAdapter.Builder().add(
        ModelRowDelegate(
            onClick = {
                listener?.updateSelectedModel(it)
            }
        )
    ).build()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_video_edit_model_selector,
            container,
            false,
        )
        binding = FragmentVideoEditModelSelectorBinding.bind(rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView has already set binding by this point, and the !! relies on that order.
        val binding = binding!!

        with(binding.modelsRecyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@VideoEditModelSelectorFragment.adapter
        }

        // On API 33 and up the class-typed overload is used, while older versions fall back to the
        // deprecated untyped call. A missing bundle or key returns early and leaves the adapter
        // empty.
        val models = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(
                ARG_MODELS,
                VideoEditModelItem::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<VideoEditModelItem>(
                ARG_MODELS
            )
        } ?: return

        adapter.submitList(models.toList())
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so no view is held after the view is destroyed; the next onCreateView sets it
        // again.
        binding = null
    }

}

/** One edit model row: its name and price per second, checked when it is the selected one. */
private class ModelRowDelegate(
    private val onClick: (VideoEditModelItem) -> Unit,
) : DelegateAdapter<VideoEditModelItem, RecyclerView.ViewHolder>(VideoEditModelItem::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false),
        ) {}

    override fun bindViewHolder(model: VideoEditModelItem, holder: RecyclerView.ViewHolder, payloads: List<DelegateAdapterItem.Payload>) {
        // The framework row is the CheckedTextView itself (android.R.id.text1).
        val row = holder.itemView as CheckedTextView
        // For an item named Fast with 5 credits per second, the row reads "Fast · 5/s".
        row.text = "${model.name} · ${model.creditsPerSecond}/s"
        row.isChecked = model.isSelected
        holder.itemView.setOnClickListener { onClick(model) }
    }
}
