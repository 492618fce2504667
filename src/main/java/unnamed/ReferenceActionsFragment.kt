/*
 * Bottom sheet offering two actions, use as reference and recreate, in a list with a single item
 * type. Callers set onReferenceClick and onRecreateClick. A tap is matched by the item's key to
 * the right callback, and attachSlideDismiss runs afterwards.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class ReferenceActionsFragment : BaseBottomSheetDialogFragment() {

    /**
     * Valid only between onCreateView and onDestroyView, and cleared there so the destroyed view
     * is not held.
     */
    private var binding: ReferenceActionsBottomSheetBinding? = null

    private val adapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            // View type 0 is the only delegate, and it reports each tapped action to
            // onActionClick.
            put(0, ActionItemDelegate(onAction = ::onActionClick))
        },
    )

    /**
     * Invoked when the user taps "Use as Reference".
     */
    var onReferenceClick: (() -> Unit)? = null

    /**
     * Invoked when the user taps "Recreate".
     */
    var onRecreateClick: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = ReferenceActionsBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null assertion holds because the binding was set in onCreateView just before
        // this call.
        binding!!.title.setText(R.string.use)

        binding!!.recyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }

        // The keys given here must match the constants checked in onActionClick. An item whose key
        // has no branch triggers no callback.
        adapter.submitList(
            listOf(
                UseImageActionView(
                    KEY_USE_AS_REFERENCE,
                    R.drawable.ic_references,
                    getString(R.string.use_as_reference),
                    UseImageActionView.Kind.TOOL,
                    null,
                ),
                UseImageActionView(
                    KEY_RECREATE,
                    R.drawable.ic_refresh,
                    getString(R.string.recreate),
                    UseImageActionView.Kind.RECREATE,
                    null,
                ),
            )
        )
    }

    private fun onActionClick(view: UseImageActionView) {
        when (view.key) {
            // A callback left null is skipped, but attachSlideDismiss still runs below.
            KEY_USE_AS_REFERENCE -> onReferenceClick?.invoke()
            KEY_RECREATE -> onRecreateClick?.invoke()
        }
        attachSlideDismiss()
    }

    companion object {
        /**
         * The keys are private, so only the two items built in onViewCreated can match them.
         */
        private const val KEY_USE_AS_REFERENCE = "use_as_reference"
        private const val KEY_RECREATE = "recreate"
    }
}
