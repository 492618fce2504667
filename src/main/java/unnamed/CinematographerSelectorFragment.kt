package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.google.android.material.button.MaterialButton
import unnamed.CinematographerSelectorViewModel.Action

// Full-screen screen that lists cinematographers and lets the user confirm a selection.
class CinematographerSelectorFragment : Hilt_CinematographerSelectorFragment() {

    /**
     * Holds views only between onCreateView and onDestroyView and is null outside that span, so
     * the !! uses below rely on onViewCreated running inside it.
     */
    var binding: FragmentCinematographerSelectorBinding? = null

    /** Gets the confirmed picks (the options sheet's CinematographerChanged, StateEventDispatcher case 3). */
    var listener: ((CinematographerView) -> Unit)? = null

    private val viewModel: CinematographerSelectorViewModel by viewModels()

    private val cinematographerAdapter = CompositeAdapter(
            SparseArray<CarouselSectionAdapter>().apply {
                // The delegate is registered under view type 0, and a section's settled option is
                // forwarded to the view model as a selection.
                put(0, CarouselSectionAdapter { key, index ->
                    viewModel.dispatch(Action.OptionSelected(key, index))
                })
            },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before any view is created.
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_cinematographer_selector, container, false)
        // Id of the view looked up last, reported if it is missing.
        var id = R.id.closeView
        val closeView = ViewLookup.findChildViewById<View>(R.id.closeView, view)
        if (closeView != null) {
            id = R.id.confirmButton
            val confirmButton = ViewLookup.findChildViewById(R.id.confirmButton, view) as MaterialButton?
            if (confirmButton != null) {
                // The inflated root must be a ConstraintLayout, otherwise this cast throws.
                val root = view as ConstraintLayout
                id = R.id.sectionsRecyclerView
                val sectionsRecyclerView = ViewLookup.findChildViewById(R.id.sectionsRecyclerView, view) as RecyclerView?
                if (sectionsRecyclerView != null) {
                    id = R.id.titleTv
                    // titleTv is only checked to exist and is not kept in the binding.
                    if (ViewLookup.findChildViewById(R.id.titleTv, view) as TextView? != null) {
                        binding = FragmentCinematographerSelectorBinding(root, closeView, confirmButton, sectionsRecyclerView)
                        return root
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        ErrorUtils.fail("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        return null
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so no view of a destroyed hierarchy stays referenced.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.sectionsRecyclerView as RecyclerView).layoutManager = LinearLayoutManager(context)
        (binding!!.sectionsRecyclerView as RecyclerView).adapter = cinematographerAdapter
        // ClickRouter2 case 14: the chosen option of each section goes to the listener, then the
        // sheet closes (with or without a listener).
        (binding!!.confirmButton as MaterialButton).setOnClickListener {
            listener?.invoke(viewModel.selection())
            dismissSheet()
        }
        binding!!.closeView.setOnClickListener { dismissSheet() }

        // The selector passes only the sections on, and the adapter list is replaced with them.
        viewModel.state.collectWhenStarted(viewLifecycleOwner, { state -> state.sections }) { sections ->
            cinematographerAdapter.submitList(sections)
        }

        // Pre-select the selection passed in the arguments, if any.
        val preselected = arguments?.let {
            // The typed getParcelable exists from API 33. Older versions use the untyped one, and
            // the safe cast gives null for any other type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("freepik:cinematographer_selection", CinematographerView::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("freepik:cinematographer_selection") as? CinematographerView
            }
        }
        // Dispatched even when it is null, which happens with no arguments, no key or a value of
        // another type.
        viewModel.dispatch(Action.Selected(preselected))
    }
}
